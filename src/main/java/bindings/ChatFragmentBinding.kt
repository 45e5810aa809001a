package bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.R
import viewmodel.ChatViewModel

/** Hand-written equivalent of what the data binding compiler generates for chat_fragment.xml. */
class ChatFragmentBinding(bindingComponent: Any?, root: View) : ViewDataBinding(bindingComponent, root, 0) {
    /**
     * Each view is looked up once, when the binding is built.
     */
    val llLiveSessionChatParent: View = root.findViewById(R.id.llLiveSessionChatParent)
    val clHeader: View = root.findViewById(R.id.clHeader)
    val tvOptionMenuName: TextView = root.findViewById(R.id.tvOptionMenuName)
    val ivCloseChat: View = root.findViewById(R.id.ivCloseChat)
    val view3: View = root.findViewById(R.id.view3)
    val containerTutorChatLabel: View = root.findViewById(R.id.containerTutorChatLabel)
    val tvTutorChatLabel: TextView = root.findViewById(R.id.tvTutorChatLabel)
    val containerPrivateChatLabel: View = root.findViewById(R.id.containerPrivateChatLabel)
    val tvPrivateChatLabel: TextView = root.findViewById(R.id.tvPrivateChatLabel)
    val containerPinnedChats: View = root.findViewById(R.id.containerPinnedChats)
    val clPinnedChat: View = root.findViewById(R.id.clPinnedChat)
    val tvPinnedMessage: TextView = root.findViewById(R.id.tvPinnedMessage)
    val tvTimeStamp: TextView = root.findViewById(R.id.tvTimeStamp)
    val tvReadMore: TextView = root.findViewById(R.id.tvReadMore)
    val icClosePinnedMessage: View = root.findViewById(R.id.icClosePinnedMessage)
    val rvChat: RecyclerView = root.findViewById(R.id.rvChat)
    val llLiveClassEmpty: View = root.findViewById(R.id.llLiveClassEmpty)
    val llLiveClassFirstEmptyCase: View = root.findViewById(R.id.llLiveClassFirstEmptyCase)
    val flFabNCount: View = root.findViewById(R.id.flFabNCount)
    val btnScrollToBottom: View = root.findViewById(R.id.btnScrollToBottom)
    val tvUnreadCount: TextView = root.findViewById(R.id.tvUnreadCount)
    /**
     * Each included layout gets its own binding, rooted at its include's id.
     */
    val messagePanel = LiveChatMessagePanelBinding(root.findViewById(R.id.messagePanel))
    val llGotItParent = LiveChatGotItBinding(root.findViewById(R.id.llGotItParent))
    val blockedPanel = LiveChatBlockedPanelBinding(root.findViewById(R.id.blockedPanel))

    private var chatViewModel: ChatViewModel? = null
    private var pinnedMessage: String? = null
    private var pinnedTime: String? = null
    /**
     * Starts true, so the first executeBindings writes the pinned fields even if no setter ran.
     */
    private var dirty = true

    init { setRootTag(root) } // what generated bindings do; makes DataBindingUtil.getBinding(root) work

    fun setChatViewModel(value: ChatViewModel?) {
        chatViewModel = value
    }

    fun setPinnedMessage(value: String?) {
        pinnedMessage = value
        dirty = true
        // requestRebind defers the write to the next frame, so setting both the message and the
        // time makes a single pass.
        requestRebind()
    }

    fun setPinnedTime(value: String?) {
        pinnedTime = value
        dirty = true
        requestRebind()
    }

    /**
     * Writes only when something changed, then clears the flag until the next setter.
     */
    override fun executeBindings() {
        if (dirty) {
            tvPinnedMessage.text = pinnedMessage
            tvTimeStamp.text = pinnedTime
            dirty = false
        }
    }

    override fun hasPendingBindings(): Boolean = dirty
    override fun invalidateAll() { dirty = true; requestRebind() }
    /**
     * No observable fields are bound, so no change ever triggers a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
    /**
     * Values come in through the typed setters, not through variable ids.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): ChatFragmentBinding =
            DataBindingUtil.inflate(inflater, R.layout.chat_fragment, parent, attach)
    }
}
