/*
 * Holds the test-save bottom sheet's root, an ImageView close control, a title and a Done button;
 * inflate creates the layout and passes it to bind.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import co.classplus.app.R

/** The views of layout/test_save_bottom_sheet.xml, as a generated view binding would hold them. */
class TestSaveBottomSheetBinding private constructor(
    val root: LinearLayout,
    val btnClose: ImageView,
    val tvTitle: TextView,
    val btnDone: Button
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): TestSaveBottomSheetBinding {
            val root = inflater.inflate(R.layout.test_save_bottom_sheet, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * bind casts the root to LinearLayout and infers each lookup's type from its parameter, so
         * btnClose must be an ImageView in the layout.
         */
        @JvmStatic
        fun bind(view: View): TestSaveBottomSheetBinding = TestSaveBottomSheetBinding(
            view as LinearLayout,
            view.findViewById(R.id.btnClose),
            view.findViewById(R.id.tvTitle),
            view.findViewById(R.id.btnDone)
        )
    }
}
