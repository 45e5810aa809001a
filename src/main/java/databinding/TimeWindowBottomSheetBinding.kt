/*
 * Holds the time-window bottom sheet's root, with a start section and an end section that each
 * have a checkbox, a date-and-time text and an error text, plus Done and Cancel buttons. inflate
 * creates the layout and passes it to bind.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import co.classplus.app.R

/** The views of layout/time_window_bottom_sheet.xml, as a generated view binding would hold them. */
class TimeWindowBottomSheetBinding private constructor(
    val root: LinearLayout,
    val cbStartTime: CheckBox,
    val tvStartDateAndTime: TextView,
    val tvStartTimeError: TextView,
    val cbEndTime: CheckBox,
    val tvEndDateAndTime: TextView,
    val tvEndTimeError: TextView,
    val btnDone: Button,
    val btnCancel: Button
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): TimeWindowBottomSheetBinding {
            // The parent is used only to build layout params; the root is added to it below only
            // when attachToParent is true and the parent is not null.
            val root = inflater.inflate(R.layout.time_window_bottom_sheet, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * Lookups follow constructor order, start section first.
         */
        @JvmStatic
        fun bind(view: View): TimeWindowBottomSheetBinding = TimeWindowBottomSheetBinding(
            view as LinearLayout,
            view.findViewById(R.id.cbStartTime),
            view.findViewById(R.id.tvStartDateAndTime),
            view.findViewById(R.id.tvStartTimeError),
            view.findViewById(R.id.cbEndTime),
            view.findViewById(R.id.tvEndDateAndTime),
            view.findViewById(R.id.tvEndTimeError),
            view.findViewById(R.id.btnDone),
            view.findViewById(R.id.btnCancel)
        )
    }
}
