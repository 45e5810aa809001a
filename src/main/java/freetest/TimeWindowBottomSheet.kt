/*
 * Lets the user set an optional start and an optional end date-time, then reports both to
 * FreeTestBottomSheetCallback. Each side has a checkbox that enables its text field. Tapping an
 * enabled field opens a date picker and then a time picker, and both write into that side's
 * Calendar. onTimePicked stores the result in startMillis or endMillis and shows it. A time
 * already in the past is rejected by unchecking that side and showing its error. Apply sends each
 * side's shown text and stored millis, or a fallback label with -1 for a side left unchecked.
 */
package freetest

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import co.classplus.app.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import extensions.isNotNullOrEmpty
import extensions.show
import dialogs.DatePickerDialogFragment
import dialogs.TimePickerDialogFragment
import databinding.TimeWindowBottomSheetBinding
import utils.DateUtils
import base.BaseBottomSheetDialogFragment
import java.util.Calendar

class TimeWindowBottomSheet(private val callback: FreeTestBottomSheetCallback, private val startText: String?, private val endText: String?) : BaseBottomSheetDialogFragment() {

    private lateinit var binding: TimeWindowBottomSheetBinding

    /**
     * Created in setupViews and changed in place by the pickers, so reopening a picker starts from
     * the last date and time chosen.
     */
    private var startCalendar : Calendar? = null
    private var endCalendar : Calendar? = null

    /**
     * Computed once, when the sheet is constructed, so the three-minute lead shrinks the longer
     * the sheet stays open before the box is ticked.
     */
    private var startMillis = System.currentTimeMillis() + 60 * 3 * 1000     // 3 minutes from now
    /**
     * Replaced by startMillis plus three hours when the end box is toggled while start is checked,
     * or by a time picked for the end.
     */
    private var endMillis = System.currentTimeMillis()

    companion object {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        val bottomSheetBehavior = dialog.behavior
        bottomSheetBehavior.isHideable = false
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TimeWindowBottomSheetBinding.inflate(inflater, container, false)
        setupViews()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun onStartToggled(buttonView: CompoundButton?, isChecked: Boolean) {
        // Also runs when onTimePicked unchecks the box, which clears the text and hides the error
        // before onTimePicked shows the error again.
        binding.tvStartDateAndTime.isEnabled = binding.cbStartTime.isChecked
        binding.tvStartTimeError.visibility = View.GONE
        if (isChecked) {
            binding.tvStartDateAndTime.background = ContextCompat.getDrawable(requireContext(), R.drawable.shape_rectangle_filled_white_outline_gray_r6)
            binding.tvStartDateAndTime.text = DateUtils.formatDate(startMillis)
        } else {
            binding.tvStartDateAndTime.background = ContextCompat.getDrawable(requireContext(), R.drawable.shape_rectangle_filled_gray_outline_gray_r6)
            binding.tvStartDateAndTime.text = ""
        }
    }

    private fun onEndToggled(buttonView: CompoundButton?, isChecked: Boolean) {
        binding.tvEndDateAndTime.isEnabled = binding.cbEndTime.isChecked
        binding.tvEndTimeError.visibility = View.GONE
        // While a start is set, toggling end either way proposes a time 1000*60*60*3 = 10,800,000
        // ms after the start. For example, a 10:00 start gives 13:00. If the box was unchecked,
        // the text is blanked again just below.
        if (binding.cbStartTime.isChecked) {
            endMillis = startMillis + (1000 * 60 * 60 * 3)
            binding.tvEndDateAndTime.text = DateUtils.formatDate(endMillis)
        }
        if (isChecked) {
            binding.tvEndDateAndTime.background = ContextCompat.getDrawable(requireContext(), R.drawable.shape_rectangle_filled_white_outline_gray_r6)
        } else {
            binding.tvEndDateAndTime.background = ContextCompat.getDrawable(requireContext(), R.drawable.shape_rectangle_filled_gray_outline_gray_r6)
            binding.tvEndDateAndTime.text = ""
        }
    }

    private fun onStartClick(v: View) {
        binding.tvStartTimeError.visibility = View.GONE
        // The field is enabled only while its box is checked, so the picker opens only for an
        // active side. startCalendar is assigned before this listener is registered.
        startCalendar?.run {
            showDatePicker(this, binding.tvStartDateAndTime, true, binding.tvStartTimeError)
        }
    }

    private fun onEndClick(v: View) {
        binding.tvEndTimeError.visibility = View.GONE
        endCalendar?.run {
            showDatePicker(this, binding.tvEndDateAndTime, false, binding.tvEndTimeError)
        }
    }

    private fun onApplyClick(v: View) {
        // Text is uppercased before it is sent. An unchecked side sends -1 as its timestamp, with
        // the anytime label for the start and an empty label for the end.
        if (binding.cbStartTime.isChecked) {
            callback.onStartDateSelected(binding.tvStartDateAndTime.text.toString().uppercase(), startMillis)
        } else {
            callback.onStartDateSelected(getString(R.string.anytime), -1L)
        }

        if (binding.cbEndTime.isChecked) {
            callback.onEndDateSelected(binding.tvEndDateAndTime.text.toString().uppercase(), endMillis)
        } else {
            callback.onEndDateSelected("", -1L)
        }

        dismiss()
    }

    private fun onCancelClick(v: View) {
        dismiss()
    }

    /**
     * Copies the chosen date into the shared calendar and keeps its time of day, then asks for the
     * time. month goes straight into Calendar.MONTH, which counts from 0.
     */
    private fun onDatePicked(calendar: Calendar, textView: TextView, isStart: Boolean, errorView: TextView, year: Int, month: Int, day: Int) {
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.DAY_OF_MONTH, day)
        showTimePicker(calendar, textView, isStart, errorView)
    }

    private fun onTimePicked(calendar: Calendar, textView: TextView, isStart: Boolean, errorView: TextView, hour: Int, minute: Int) {
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, minute)

        // Epoch millis of the combined date and time. Seconds and milliseconds carry over from the
        // moment the calendar was created.
        val millis = calendar.time.time
        textView.text = DateUtils.formatter.format(millis, DateUtils.dateTimePattern)

        if (isStart) {
            startMillis = millis
        } else {
            endMillis = millis
        }

        // Unchecking the box first runs the toggle listener, which hides errorView, so the error
        // has to be shown after that call.
        if (calendar.time.before(Calendar.getInstance().time)) {
            if (isStart) {
                binding.cbStartTime.isChecked = false
            } else {
                binding.cbEndTime.isChecked = false
            }
            textView.text = ""
            errorView.text = getString(R.string.event_time_after_current_time)
            errorView.visibility = View.VISIBLE
            errorView.show()
            return
        }
    }

    private fun showDatePicker(calendar: Calendar, textView: TextView, isStart: Boolean, errorView: TextView) {
        val dialog = DatePickerDialogFragment()
        dialog.setDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
        // Days before today are disabled, but earlier times on the same day stay selectable, which
        // is why onTimePicked checks again against the current time.
        dialog.setMinDate(Calendar.getInstance().timeInMillis)
        dialog.setOnDateSetListener { year, month, day ->
            onDatePicked(calendar, textView, isStart, errorView, year, month, day)
        }
        dialog.show(childFragmentManager, DatePickerDialogFragment.TAG)
    }

    private fun showTimePicker(calendar: Calendar, textView: TextView, isStart: Boolean, errorView: TextView) {
        val dialog = TimePickerDialogFragment()
        dialog.setTime(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false)
        dialog.setOnTimeSetListener { hour, minute ->
            onTimePicked(calendar, textView, isStart, errorView, hour, minute)
        }
        dialog.show(childFragmentManager, TimePickerDialogFragment.TAG)
    }

    private fun setupViews() {
        // Both calendars start at the present moment, not at startText or endText, so a restored
        // side's picker opens on the current date.
        startCalendar = Calendar.getInstance()
        endCalendar = Calendar.getInstance()

        // Saved state is applied before the checked-change listeners are attached below. Setting
        // isChecked here therefore does not run onStartToggled, which would overwrite the saved
        // text with startMillis.
        val isStartSaved = startText.isNotNullOrEmpty()
        if (isStartSaved) {
            binding.tvStartDateAndTime.text = startText
            binding.cbStartTime.isChecked = true
            binding.tvStartDateAndTime.isEnabled = true
            binding.tvStartDateAndTime.background = ContextCompat.getDrawable(requireContext(), R.drawable.shape_rectangle_filled_white_outline_gray_r6)
        }

        val isEndSaved = endText.isNotNullOrEmpty()
        if (isEndSaved) {
            binding.tvEndDateAndTime.text = endText
            binding.cbEndTime.isChecked = true
            binding.tvEndDateAndTime.isEnabled = true
            binding.tvEndDateAndTime.background = ContextCompat.getDrawable(requireContext(), R.drawable.shape_rectangle_filled_white_outline_gray_r6)
        }

        binding.cbStartTime.setOnCheckedChangeListener { buttonView, isChecked ->
            onStartToggled(buttonView, isChecked)
        }
        binding.cbEndTime.setOnCheckedChangeListener { buttonView, isChecked ->
            onEndToggled(buttonView, isChecked)
        }
        binding.tvStartDateAndTime.setOnClickListener { onStartClick(it) }
        binding.tvEndDateAndTime.setOnClickListener { onEndClick(it) }
        binding.btnDone.setOnClickListener { onApplyClick(it) }
        binding.btnCancel.setOnClickListener { onCancelClick(it) }
    }
}
