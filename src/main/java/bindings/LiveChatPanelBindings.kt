package bindings

import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import co.classplus.app.R

/** The included live_chat_message_panel.xml of chat_fragment.xml. */
class LiveChatMessagePanelBinding(private val rootView: View) : ViewBinding {
    /**
     * Looked up under the include's root, so ids reused in other includes cannot clash.
     */
    val llMessageParent: View = rootView.findViewById(R.id.llMessageParent)
    val ibEmoji: ImageButton = rootView.findViewById(R.id.ibEmoji)
    val etEmoji: EditText = rootView.findViewById(R.id.etEmoji)
    val ibSend: ImageButton = rootView.findViewById(R.id.ibSend)
    val ibHandRaise: ImageButton = rootView.findViewById(R.id.ibHandRaise)

    /**
     * The included layout's root, not chat_fragment's root.
     */
    override fun getRoot(): View = rootView
}

/** The included live_chat_got_it.xml of chat_fragment.xml. */
class LiveChatGotItBinding(private val rootView: View) : ViewBinding {
    val btnGotIt: View = rootView.findViewById(R.id.btnGotIt)

    override fun getRoot(): View = rootView
}

/** The included live_chat_blocked_panel.xml of chat_fragment.xml. */
class LiveChatBlockedPanelBinding(private val rootView: View) : ViewBinding {
    val tvBlockedMessage: TextView = rootView.findViewById(R.id.tvBlockedMessage)

    override fun getRoot(): View = rootView
}
