package adapter

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.R
import co.classplus.app.data.model.antmedia.Messages
import events.ChatOptionClickEvents
import types.MessageType
import utils.DateUtils

/**
 * Rows of the live chat. The user's own messages (told by [isOwnMessage] from the sender id) sit
 * on the right. Messages of blocked students are hidden from students and marked for tutors. In
 * the new chat a tutor long-presses a row for its options (pin, block), shown through
 * [fragmentManager]; a tap on a row calls [onItemClicked].
 */
class ChatRVAdapter(
    private val messages: ArrayList<Messages>,
    private val isTutor: Boolean,
    private val blockedUsers: ArrayList<String>,
    private val fragmentManager: FragmentManager,
    private val isOwnMessage: (String) -> Boolean,
    private val onOptionClicked: (ChatOptionClickEvents) -> Unit,
    private val onItemClicked: () -> Unit,
    private val isLegacyChat: Boolean
) : RecyclerView.Adapter<ChatRVAdapter.MessageViewHolder>() {

    /**
     * The adapter keeps its own list. An equal list, or the same instance, returns early: clearing
     * the same instance before addAll would empty it.
     */
    fun updateBlockedUsers(users: ArrayList<String>) {
        if (users == blockedUsers) return
        blockedUsers.clear()
        blockedUsers.addAll(users)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = messages.size

    /**
     * The view type follows the sender, so own and other rows never share a holder. That is why
     * the bubble side can be set once in init.
     */
    override fun getItemViewType(position: Int): Int =
        if (isOwnMessage(messages[position].senderId)) MessageType.OUTGOING_MESSAGE.ordinal
        else MessageType.INCOMING_MESSAGE.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_live_chat_message, parent, false)
        return MessageViewHolder(view, viewType == MessageType.OUTGOING_MESSAGE.ordinal)
    }

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) = holder.bind(messages[position])

    inner class MessageViewHolder(view: View, private val isOwn: Boolean) : RecyclerView.ViewHolder(view) {
        private val llBubble: LinearLayout = view.findViewById(R.id.llBubble)
        private val tvSenderName: TextView = view.findViewById(R.id.tvSenderName)
        private val tvMessageTime: TextView = view.findViewById(R.id.tvMessageTime)
        private val tvMessageLabel: TextView = view.findViewById(R.id.tvMessageLabel)
        private val tvMessage: TextView = view.findViewById(R.id.tvMessage)

        // Set once per holder; this is valid only because the view type fixes isOwn.
        init {
            (llBubble.layoutParams as LinearLayout.LayoutParams).gravity = if (isOwn) Gravity.END else Gravity.START
            llBubble.setBackgroundResource(if (isOwn) R.drawable.bg_live_chat_own else R.drawable.bg_live_chat_other)
            view.setOnClickListener { onItemClicked() }
        }

        fun bind(message: Messages) {
            // Own messages never count as blocked, even if the user's own id is in the list.
            val blocked = !isOwn && blockedUsers.contains(message.senderId)
            val hidden = blocked && !isTutor
            itemView.visibility = if (hidden) View.GONE else View.VISIBLE
            // Holders are reused, so the height is set both ways. It is 0 with GONE so the hidden
            // row takes no space, and back to WRAP_CONTENT once the row is shown again.
            itemView.layoutParams = itemView.layoutParams.apply { height = if (hidden) 0 else ViewGroup.LayoutParams.WRAP_CONTENT }

            tvSenderName.text = if (isOwn) itemView.context.getString(R.string.live_chat_you) else message.senderName
            // Epoch millis are formatted. Text that does not parse as a number (e.g. "10:30 AM")
            // is shown as it is.
            tvMessageTime.text = message.time.toLongOrNull()?.let { DateUtils.formatTime(it) } ?: message.time
            tvMessage.text = message.message
            // When a message is both blocked and private, only the blocked label shows.
            val label = when {
                blocked -> R.string.live_chat_blocked_label
                message.isPrivate -> R.string.live_chat_private
                else -> 0
            }
            tvMessageLabel.visibility = if (label == 0) View.GONE else View.VISIBLE
            if (label != 0) tvMessageLabel.setText(label)

            // The listener is cleared in the else branch, because a reused holder could keep a
            // tutor's listener.
            if (isTutor && !isLegacyChat) {
                itemView.setOnLongClickListener {
                    // canBlock is false for the user's own messages. blocked passes the sender's
                    // current state, so the dialog offers block or unblock.
                    ChatOptionsDialog.newInstance(message.message, message.senderId, !isOwn, blocked).also {
                        it.onOptionPicked = onOptionClicked
                    }.show(fragmentManager, ChatOptionsDialog.TAG)
                    true
                }
            } else {
                itemView.setOnLongClickListener(null)
            }
        }
    }
}
