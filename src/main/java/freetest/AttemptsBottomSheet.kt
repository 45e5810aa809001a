/*
 * Lets the user enter a number of attempts or mark them as unlimited, then returns the entry as
 * text. onCreateView inflates the binding and runs setupViews. setupViews prefills the field from
 * attemptsText, sets the checkbox and input type to match, and wires the three buttons. Done
 * passes the field's current text to onAttemptsSelected and closes the sheet, and Cancel only
 * closes it.
 */
package freetest

import android.app.Dialog
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import co.classplus.app.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import extensions.isNotNullOrEmpty
import extensions.showKeyboard
import databinding.AttemptsBottomSheetBinding
import base.BaseBottomSheetDialogFragment

class AttemptsBottomSheet(private val callback: FreeTestBottomSheetCallback, private val attemptsText: String) : BaseBottomSheetDialogFragment() {

    private lateinit var binding: AttemptsBottomSheetBinding

    companion object {}

    /**
     * Opens the sheet fully expanded and not hideable, so dragging it down does not hide it. The
     * peek height of 400 is in pixels.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        val bottomSheetBehavior = dialog.behavior
        bottomSheetBehavior.peekHeight =  400
        bottomSheetBehavior.isHideable = false
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AttemptsBottomSheetBinding.inflate(inflater, container, false)
        setupViews()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun onUnlimitedToggled(v: View) {
        // The click listener runs after the checkbox has flipped, so isChecked already holds the
        // new state. Unchecking clears the field so the unlimited label is not sent as a count.
        if (binding.cbUnlimited.isChecked) {
            // TYPE_NULL blocks typing while "unlimited" is shown
            binding.etAttempts.inputType = InputType.TYPE_NULL
            binding.etAttempts.setText(getString(R.string.unlimited))
        } else {
            binding.etAttempts.inputType = InputType.TYPE_CLASS_NUMBER
            binding.etAttempts.setText("")
        }
        binding.etAttempts.showKeyboard()
    }

    private fun onSubmitClick(v: View) {
        // Sends the raw text, which is digits, the localized unlimited label, or an empty string
        // if nothing was typed.
        callback.onAttemptsSelected(binding.etAttempts.text.toString())
        dismiss()
    }

    private fun onCancelClick(v: View) {
        dismiss()
    }

    private fun setupViews() {
        val isAttemptsSaved = attemptsText.isNotNullOrEmpty()
        if (isAttemptsSaved) {
            binding.etAttempts.setText(attemptsText)
        }
        // A saved value of "unlimited" in any letter case restores the checked, non-typable state.
        // Any other value, including an empty one, leaves a numeric field with the box cleared.
        if (attemptsText.equals("unlimited", true)) {
            binding.etAttempts.inputType = InputType.TYPE_NULL
            binding.cbUnlimited.isChecked = true
        } else {
            binding.etAttempts.inputType = InputType.TYPE_CLASS_NUMBER
            binding.cbUnlimited.isChecked = false
        }
        binding.cbUnlimited.setOnClickListener { onUnlimitedToggled(it) }
        binding.btnDone.setOnClickListener { onSubmitClick(it) }
        binding.btnCancel.setOnClickListener { onCancelClick(it) }
    }
}
