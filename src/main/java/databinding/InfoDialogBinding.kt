/*
 * Holds the info dialog's root, title, description and close button, built either by a parentless
 * inflate or by bind on an existing view.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import co.classplus.app.R

/** The views of layout/info_dialog.xml, as a generated view binding would hold them. */
class InfoDialogBinding private constructor(
    val root: LinearLayout,
    val tvTitle: TextView,
    val tvDescription: TextView,
    val btnClose: Button
) {
    companion object {
        /**
         * Inflating with a null parent means the root's own layout_ attributes from the XML are
         * not turned into layout params.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): InfoDialogBinding = bind(inflater.inflate(R.layout.info_dialog, null, false))

        @JvmStatic
        fun bind(view: View): InfoDialogBinding = InfoDialogBinding(
            view as LinearLayout,
            view.findViewById(R.id.tvTitle),
            view.findViewById(R.id.tvDescription),
            view.findViewById(R.id.btnClose)
        )
    }
}
