/*
 * Wraps the platform TimePickerDialog in a DialogFragment; setTime and setOnTimeSetListener fill
 * fields that onCreateDialog reads once to build the dialog.
 */
package dialogs

import android.app.Dialog
import android.app.TimePickerDialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment

/** The platform time picker as a dialog fragment: starting time, 12/24-hour mode, and who hears the pick. */
class TimePickerDialogFragment : DialogFragment() {

    companion object {
        const val TAG = "TimePickerDialogFragment"
    }

    /**
     * Without setTime the picker opens at 00:00 in 12-hour mode; the listener gets the hour as 0
     * to 23 whatever the display mode.
     */
    private var hour = 0
    private var minute = 0
    private var is24Hour = false
    private var listener: ((Int, Int) -> Unit)? = null

    fun setTime(hour: Int, minute: Int, is24Hour: Boolean) {
        this.hour = hour
        this.minute = minute
        this.is24Hour = is24Hour
    }

    fun setOnTimeSetListener(listener: (hour: Int, minute: Int) -> Unit) {
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        TimePickerDialog(requireContext(), { _, h, m -> listener?.invoke(h, m) }, hour, minute, is24Hour)
}
