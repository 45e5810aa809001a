/*
 * Holds the confirm dialog's root and its four text views: a message, a detail, and left and right
 * option labels; inflate creates the layout and bind looks the views up by id.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import co.classplus.app.R

/** The views of layout/confirm_dialog.xml, as a generated view binding would hold them. */
class ConfirmDialogBinding private constructor(
    val root: LinearLayout,
    val tvDialogMessage: TextView,
    val tvDetailMessage: TextView,
    val tvLeftOption: TextView,
    val tvRightOption: TextView
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ConfirmDialogBinding {
            val root = inflater.inflate(R.layout.confirm_dialog, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * Each findViewById infers its view type from the matching constructor parameter, so ids
         * and parameter order must line up with the layout.
         */
        @JvmStatic
        fun bind(view: View): ConfirmDialogBinding = ConfirmDialogBinding(
            view as LinearLayout,
            view.findViewById(R.id.tvDialogMessage),
            view.findViewById(R.id.tvDetailMessage),
            view.findViewById(R.id.tvLeftOption),
            view.findViewById(R.id.tvRightOption)
        )
    }
}
