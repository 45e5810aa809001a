/*
 * Drives the start bound of TimeWindowBottomSheet in a host with no saved labels. pickStart checks
 * the start box, which enables the label with a default date. Tapping the label opens a date
 * picker in the sheet's child fragment manager, and confirming the date opens a time picker.
 * Confirming a future time writes "date time" into the label. Confirming a past time unchecks the
 * box, clears the label and shows an error. Done reports both bounds to the host as "start:
 * <label> <millis>" and "end: <label> <millis>".
 */
package freetest

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import co.classplus.app.R
import dialogs.DatePickerDialogFragment
import dialogs.TimePickerDialogFragment
import dialogs.idle
import dialogs.launch
import hosts.TimeWindowBottomSheetHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import utils.DateUtils
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class TimeWindowBottomSheetTest {

    /**
     * Launched in a field initialiser. JUnit makes a new instance for each test method, so every
     * test gets its own host and sheet.
     */
    private val host = launch(TimeWindowBottomSheetHost::class.java)
    private val sheet = host.supportFragmentManager.fragments.single { it is TimeWindowBottomSheet }
    private val view: View = sheet.requireView()
    private val startBox: CheckBox = view.findViewById(R.id.cbStartTime)
    private val startText: TextView = view.findViewById(R.id.tvStartDateAndTime)

    /** Turns the start bound on and picks [day] at [hour]:[minute] through the two pickers, as a user would. */
    private fun pickStart(day: Calendar, hour: Int, minute: Int) {
        startBox.performClick()
        assertTrue(startText.isEnabled)
        // The default label is only the date of three minutes from now (3 * 60 * 1000 = 180 000
        // ms).
        assertEquals(DateUtils.formatDate(System.currentTimeMillis() + 3 * 60 * 1000), startText.text.toString())
        startText.performClick()
        idle()
        (sheet.childFragmentManager.findFragmentByTag(DatePickerDialogFragment.TAG)!!.let { (it as DatePickerDialogFragment).dialog } as DatePickerDialog).run {
            updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH))
            // Clicking the positive button delivers the chosen date; only after that does the time
            // picker below exist.
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        idle()
        (sheet.childFragmentManager.findFragmentByTag(TimePickerDialogFragment.TAG)!!.let { (it as TimePickerDialogFragment).dialog } as TimePickerDialog).run {
            updateTime(hour, minute)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        idle()
    }

    private fun apply() {
        view.findViewById<View>(R.id.btnDone).performClick()
        idle()
    }

    @Test
    fun pickedFutureTimeIsReportedWithItsMillis() {
        val tomorrow = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1); set(Calendar.HOUR_OF_DAY, 10); set(Calendar.MINUTE, 30) }
        pickStart(tomorrow, 10, 30)
        val label = "${DateUtils.formatDate(tomorrow.timeInMillis)} ${DateUtils.formatTime(tomorrow.timeInMillis)}"
        assertEquals(label, startText.text.toString())

        apply()
        val (start, end) = host.events
        // The millis are the last space-separated token of the event.
        val millis = start.substringAfterLast(' ').toLong()
        // tomorrow keeps the current seconds and milliseconds, so the reported millis only have to
        // fall within one minute of it.
        assertTrue(Math.abs(millis - tomorrow.timeInMillis) < 60_000)
        // The reported date is the label upper-cased, followed by the millis.
        assertEquals("start: ${label.uppercase()} $millis", start)
        // The end bound was never set, so its label is empty and its millis are -1, which leaves
        // two spaces after "end:".
        assertEquals("end:  -1", end)
    }

    @Test
    fun pastTimeUnchecksBoundShowsErrorAndReportsMinusOne() {
        // Today at 00:00 is already past, which triggers the error path.
        pickStart(Calendar.getInstance(), 0, 0)
        val error = view.findViewById<TextView>(R.id.tvStartTimeError)
        assertEquals(View.VISIBLE, error.visibility)
        assertEquals(host.getString(R.string.event_time_after_current_time), error.text.toString())
        assertEquals(false to "", startBox.isChecked to startText.text.toString())

        apply()
        // A start bound that was turned off is reported as "Anytime" with -1.
        assertEquals(listOf("start: Anytime -1", "end:  -1"), host.events)
    }
}
