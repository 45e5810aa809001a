/*
 * Shows a two-option confirmation dialog as a DialogFragment whose texts travel in its arguments
 * bundle. newInstance stores the two option labels and two messages under fixed keys; onCreateView
 * inflates the binding and then calls bindDialogContent, which reads those keys back into the
 * public fields and writes them into the views. Taps on either option go only to the listener,
 * which the caller sets; the click handlers themselves never dismiss the dialog.
 */
package dialogs

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import co.classplus.app.R
import extensions.hide
import extensions.show
import databinding.ConfirmDialogBinding
import app.listeners.ConfirmListener

class ConfirmDialogFragment : DialogFragment() {

    /**
     * Emptied by clearViewCache each time the fragment's view is destroyed.
     */
    val viewCache: MutableMap<Int, View> = LinkedHashMap()

    var leftOption: String? = null
    var rightOption: String? = null
    var dialogMessage: String? = null
    var detailMessage: String? = null

    var listener: ConfirmListener? = null

    /**
     * Null until onCreateView inflates it, so every write through it in bindDialogContent does
     * nothing if that method runs before inflation.
     */
    private var binding: ConfirmDialogBinding? = null

    companion object Factory {
        private const val LEFT_OPTION = "LEFT_OPTION"
        private const val RIGHT_OPTION = "RIGHT_OPTION"
        private const val DIALOG_MESSAGE = "DIALOG_MESSAGE"
        private const val DETAIL_MESSAGE = "DETAIL_MESSAGE"

        /**
         * Any argument may be null; putString stores the null and getString later returns null for
         * that key.
         */
        fun newInstance(left: String?, right: String?, dialogMessage: String?, detailMessage: String?): ConfirmDialogFragment {
            val bundle = Bundle().apply {
                putString(LEFT_OPTION, left)
                putString(RIGHT_OPTION, right)
                putString(DIALOG_MESSAGE, dialogMessage)
                putString(DETAIL_MESSAGE, detailMessage)
            }

            val fragment = ConfirmDialogFragment()
            fragment.arguments = bundle

            return fragment
        }
    }

    private fun onLeftClicked(view: View) {
        listener?.onLeftOptionClick()
    }

    private fun onRightClicked(view: View) {
        listener?.onRightOptionClick()
    }

    /**
     * requireArguments throws IllegalStateException when the fragment has no arguments bundle, so
     * an instance not built through newInstance fails here.
     */
    fun bindDialogContent() {
        leftOption = requireArguments().getString(LEFT_OPTION)
        rightOption = requireArguments().getString(RIGHT_OPTION)
        dialogMessage = requireArguments().getString(DIALOG_MESSAGE)
        detailMessage = requireArguments().getString(DETAIL_MESSAGE)

        binding?.tvDialogMessage?.text = dialogMessage

        // isEmpty is true for both null and "", so either hides the detail line; a value such as
        // "Details" shows it and sets its text.
        if (TextUtils.isEmpty(detailMessage)) {
            binding?.tvDetailMessage?.hide()
        } else {
            binding?.tvDetailMessage?.show()
            binding?.tvDetailMessage?.text = detailMessage
        }

        binding?.apply {
            tvLeftOption.setOnClickListener { onLeftClicked(it) }
            tvRightOption.setOnClickListener { onRightClicked(it) }
            tvLeftOption.text = leftOption
            tvRightOption.text = rightOption
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // The binding must exist before bindDialogContent, which writes every text and click
        // listener through it.
        binding = ConfirmDialogBinding.inflate(inflater, container, false)

        bindDialogContent()

        // Only the dialog window's background is replaced; the window is null when the fragment is
        // not shown as a dialog, and the call is then skipped.
        dialog?.window?.setBackgroundDrawableResource(R.drawable.shape_rectangle_filled_white_outline_r16)

        return binding?.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    open fun clearViewCache() {
        viewCache.clear()
    }
}
