/*
 * Wraps the platform DatePickerDialog in a DialogFragment. Callers set the start date, an optional
 * earliest date and a listener before showing it, and onCreateDialog reads those fields once to
 * build the dialog.
 */
package dialogs

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import java.util.Calendar

/** The platform date picker as a dialog fragment: starting date, earliest date, and who hears the pick. */
class DatePickerDialogFragment : DialogFragment() {

    companion object {
        const val TAG = "DatePickerDialogFragment"
    }

    /**
     * The start date defaults to the day this fragment object is created; these fields are not
     * saved in arguments, so a recreated fragment starts from today with no listener and no
     * minimum.
     */
    private val today = Calendar.getInstance()
    private var year = today.get(Calendar.YEAR)
    private var month = today.get(Calendar.MONTH)
    private var day = today.get(Calendar.DAY_OF_MONTH)
    private var minDate: Long? = null
    private var listener: ((Int, Int, Int) -> Unit)? = null

    /** [month] is 0-based, as in Calendar. */
    fun setDate(year: Int, month: Int, day: Int) {
        this.year = year
        this.month = month
        this.day = day
    }

    fun setMinDate(minDate: Long) {
        this.minDate = minDate
    }

    fun setOnDateSetListener(listener: (year: Int, month: Int, day: Int) -> Unit) {
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        DatePickerDialog(requireContext(), { _, y, m, d -> listener?.invoke(y, m, d) }, year, month, day).apply {
            minDate?.let { datePicker.minDate = it }
        }
}
