/*
 * Holds the attempts bottom sheet's root plus its text field, checkbox and two buttons; inflate
 * creates the layout and passes it to bind, which looks each control up by id.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import co.classplus.app.R

/** The views of layout/attempts_bottom_sheet.xml, as a generated view binding would hold them. */
class AttemptsBottomSheetBinding private constructor(
    val root: LinearLayout,
    val etAttempts: EditText,
    val cbUnlimited: CheckBox,
    val btnDone: Button,
    val btnCancel: Button
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AttemptsBottomSheetBinding {
            // Inflating against the parent without attaching gives the root the parent's layout
            // params; attaching is a separate step, so a null parent is simply skipped.
            val root = inflater.inflate(R.layout.attempts_bottom_sheet, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): AttemptsBottomSheetBinding = AttemptsBottomSheetBinding(
            view as LinearLayout,
            view.findViewById(R.id.etAttempts),
            view.findViewById(R.id.cbUnlimited),
            view.findViewById(R.id.btnDone),
            view.findViewById(R.id.btnCancel)
        )
    }
}
