/*
 * Shows a confirmation sheet after a test is saved, and switches the title to the edited message
 * when isEdited is true. The close and done buttons both dismiss the sheet and then call
 * onDoneClicked. The caller therefore gets the same signal whichever button is pressed.
 */
package freetest

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import co.classplus.app.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import databinding.TestSaveBottomSheetBinding
import base.BaseBottomSheetDialogFragment

class TestSavedBottomSheet(private val callback: TestSavedCallback, private val isEdited: Boolean) : BaseBottomSheetDialogFragment() {

    private lateinit var testSaveBinding: TestSaveBottomSheetBinding

    companion object

    /**
     * The host implements this to learn that the user has acknowledged the save.
     */
    interface TestSavedCallback {
        fun onDoneClicked()
    }

    /**
     * Not hideable and opened fully expanded, so dragging the sheet down does not hide it. The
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
        testSaveBinding = TestSaveBottomSheetBinding.inflate(inflater, container, false)
        bindListeners()
        return testSaveBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun onCloseClick(v: View) {
        dismiss()
        callback.onDoneClicked()
    }

    private fun onDoneClick(v: View) {
        dismiss()
        callback.onDoneClicked()
    }

    private fun bindListeners() {
        testSaveBinding.btnClose.setOnClickListener { onCloseClick(it) }
        testSaveBinding.btnDone.setOnClickListener { onDoneClick(it) }
        // When isEdited is false, the title keeps the text defined in the layout.
        if (isEdited) {
            testSaveBinding.tvTitle.text = getString(R.string.test_edited_successfully)
        }
    }

}
