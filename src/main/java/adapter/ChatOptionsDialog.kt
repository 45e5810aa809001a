package adapter

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import co.classplus.app.R
import events.ChatOptionClickEvents

/** A tutor's options for one chat message: pin it, and block or unblock its sender. */
class ChatOptionsDialog : DialogFragment() {
    /**
     * Set by the adapter right after newInstance. It is not kept in the arguments, so a dialog
     * recreated by the system has no callback.
     */
    var onOptionPicked: ((ChatOptionClickEvents) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        // The labels follow this list's order, so the tapped index maps straight back to its
        // event.
        val options = ArrayList<ChatOptionClickEvents>()
        options.add(ChatOptionClickEvents.PinMessage(args.getString(ARG_TEXT).orEmpty()))
        if (args.getBoolean(ARG_CAN_BLOCK)) {
            // The flag is true while the sender is not blocked, so picking the option blocks them;
            // false means it unblocks.
            options.add(ChatOptionClickEvents.ChatOption(args.getString(ARG_SENDER_ID).orEmpty(), !args.getBoolean(ARG_BLOCKED)))
        }
        val labels = options.map {
            getString(
                when (it) {
                    is ChatOptionClickEvents.PinMessage -> R.string.live_chat_pin_message
                    is ChatOptionClickEvents.ChatOption -> if (it.flag) R.string.live_chat_block_user else R.string.live_chat_unblock_user
                }
            )
        }
        return AlertDialog.Builder(requireContext())
            .setItems(labels.toTypedArray()) { _, which -> onOptionPicked?.invoke(options[which]) }
            .create()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated without the adapter's callback: nothing to report a pick to.
        if (onOptionPicked == null) dismissAllowingStateLoss()
    }

    companion object {
        const val TAG = "ChatOptionsDialog"
        private const val ARG_TEXT = "text"
        private const val ARG_SENDER_ID = "sender_id"
        private const val ARG_CAN_BLOCK = "can_block"
        private const val ARG_BLOCKED = "blocked"

        /**
         * Everything the dialog shows goes in the arguments so it survives recreation. With
         * canBlock false only the pin option is offered.
         */
        fun newInstance(text: String, senderId: String, canBlock: Boolean, blocked: Boolean) = ChatOptionsDialog().apply {
            arguments = Bundle().apply {
                putString(ARG_TEXT, text)
                putString(ARG_SENDER_ID, senderId)
                putBoolean(ARG_CAN_BLOCK, canBlock)
                putBoolean(ARG_BLOCKED, blocked)
            }
        }
    }
}
