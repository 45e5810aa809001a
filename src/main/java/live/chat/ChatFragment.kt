/*
 * Renders a live-session chat panel: a message list, an input bar with emoji, send and hand-raise
 * buttons, a pinned-message strip, and empty, first-run and blocked states. onCreate fetches the
 * activity-scoped ChatViewModel. onCreateView inflates the binding and wires the list, observers
 * and listeners in a fixed order, and onViewCreated adds the pinned-message controls and the
 * metadata observers. LiveData from LiveSessionManager and the activity-scoped
 * LiveSessionViewModel drive nearly all state: inserted and removed messages, the input lock, the
 * open or collapsed layout, session events, and metadata that sets pinning, the private-chat
 * label, blocked users and hand-raise. The scroll listener and the insert observer share
 * isScrolledUp, isAutoScrolling and unreadCount, while hand-raise and layout code share
 * isHandRaised and showHandRaise.
 */
package live.chat

import analytics.AnalyticsTracker
import adapter.ChatRVAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.util.Log
import android.util.TypedValue
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bindings.ChatFragmentBinding
import chatevents.ChatDisabledEvent
import chatevents.ChatEnabledEvent
import co.classplus.app.R
import co.classplus.app.data.model.antmedia.Messages
import co.classplus.app.data.model.hms.HMSMetaDataValues
import co.classplus.app.ui.antmedia.ui.session.SessionEvent
import co.classplus.app.utils.ImageUtils
import com.bumptech.glide.Glide
import com.vanniktech.emoji.EmojiPopup
import events.ChatOptionClickEvents
import messaging.MessageSender
import session.LiveSessionManager
import types.MessageType
import utils.DateUtils
import utils.LogUtils
import viewmodel.ChatViewModel
import utils.ViewUtils
import viewmodel.LiveSessionViewModel

/**
 * Both view models are taken from requireActivity(), so the fragment must be attached to its host
 * activity before onCreate runs or the lazy viewModel is first read.
 */
class ChatFragment : Fragment(), View.OnClickListener {
    /**
     * Assigned in onCreateView, and every view access goes through it. Code that can run before
     * inflation, such as handleSessionEvent, checks isInitialized first.
     */
    lateinit var chatFragmentBinding: ChatFragmentBinding
    /**
     * Fetched in onCreate from the activity's ViewModelProvider, so it is ready before
     * onCreateView hands it to the layout binding. Other fragments of the same activity share the
     * same instance.
     */
    lateinit var chatViewModel: ChatViewModel
    /**
     * Built by initEmojiPopup on the binding root, with etEmoji as its edit target. The ibEmoji
     * click handler toggles it.
     */
    lateinit var emojiPopup: EmojiPopup
    /**
     * Counts messages inserted while the user is scrolled up. It is shown capped at "99+" and is
     * reset to 0 when the last message becomes fully visible.
     */
    private var unreadCount = 0
    /**
     * Set by the scroll listener when the last fully visible item is above the end of the list.
     * The insert observer reads it to decide between counting a message as unread and
     * auto-scrolling to it.
     */
    private var isScrolledUp = false
    /**
     * True from the moment a new message triggers smoothScrollToPosition until the bottom is
     * reached. While it is true, scroll-state changes during the animation cannot mark the list as
     * scrolled up.
     */
    private var isAutoScrolling = false
    /**
     * Gate read by setSendButtonVisible: the hand-raise button can replace send only while this is
     * true. It is written by updateHandRaise, handleSessionEvent and the blocked-list handling.
     */
    private var isHandRaised = false
    /**
     * Created on first access from the activity's ViewModelProvider, so it is the same instance
     * other fragments of the activity see.
     */
    private val viewModel: LiveSessionViewModel by lazy { ViewModelProvider(requireActivity())[LiveSessionViewModel::class.java] }
    /**
     * Becomes false after an HR_REQ or HR_ACC event, when ibHandRaise shows an edge-to-edge icon
     * with zero padding. applyMessagePanelSize reads it so it does not pad that icon again.
     */
    private var showHandRaise = true
    /**
     * Swaps ibSend and ibHandRaise. Hand-raise wins only when isHandRaised is set, the chat is
     * open, the input is empty, visible is true and canRaiseHand() holds; every other combination
     * shows send. For example, with the hand raised, the chat open and an empty field, the
     * TextWatcher passes true and hand-raise appears; typing one character passes false and send
     * returns.
     */
    private fun setSendButtonVisible(visible: Boolean) {
        if (isHandRaised && viewModel.isChatOpen()) {
            if (chatFragmentBinding.messagePanel.etEmoji.text.toString().isEmpty() && visible && viewModel.canRaiseHand()){
                ViewUtils.hide(chatFragmentBinding.messagePanel.ibSend)
                ViewUtils.show(chatFragmentBinding.messagePanel.ibHandRaise)
                // Return early so the default send-visible state below is not applied over the
                // hand-raise swap.
                return
            }
        }
        ViewUtils.show(chatFragmentBinding.messagePanel.ibSend)
        ViewUtils.hide(chatFragmentBinding.messagePanel.ibHandRaise)
    }

    /**
     * The adapter is built over viewModel.chatMessages(), while scroll positions in this class
     * come from LiveSessionManager.messages(). Both lists are expected to have the same size for
     * indexes to line up. Each row asks isOwnMessage to tell the user's own messages apart, sends
     * option menu picks to onChatOptionClicked and reports taps to onChatItemClicked.
     */
    private fun setupRecyclerView() {
        val context = requireActivity()
        val layoutManager = LinearLayoutManager(context)
        chatFragmentBinding.rvChat.layoutManager = layoutManager
        val chatAdapter = ChatRVAdapter(
            viewModel.chatMessages(),
            viewModel.isTutor(),
            ArrayList(),
            childFragmentManager,
            { senderId -> isOwnMessage(senderId) },
            { event -> onChatOptionClicked(event) },
            { onChatItemClicked() },
            viewModel.isLegacyChat()
        )
        chatFragmentBinding.rvChat.adapter = chatAdapter
        // Posting the call, even with a zero delay, defers it to a later pass of the main loop,
        // after the adapter is attached. The list then opens at its last message.
        chatFragmentBinding.rvChat.postDelayed({
            chatFragmentBinding.rvChat.scrollToPosition(LiveSessionManager.instance().messages().size - 1)
        }, 0)
    }

    /**
     * A tap on a message turns input focus off, the same effect onClick has for background views.
     */
    private fun onChatItemClicked() {
        viewModel.setInputActive(false)
    }

    /**
     * Routes row option menu picks: PinMessage stores the text as the pinned message, and
     * ChatOption forwards its id and flag to the view model.
     */
    private fun onChatOptionClicked(optionData: ChatOptionClickEvents) {
        when(optionData){
            is ChatOptionClickEvents.PinMessage -> {
                viewModel.setPinnedMessage(optionData.text)
            }
            is ChatOptionClickEvents.ChatOption -> {
                viewModel.updateChatOption(optionData.id, optionData.flag)
            }
        }
    }

    /** Compares against the current user's own studentId: true for the local user's messages. */
    private fun isOwnMessage(senderId: String): Boolean {
        // studentId() is compared after toString(), so senderId must arrive in that same string
        // form to count as the user's own message.
        return senderId == viewModel.user().studentId().toString()
    }

    /**
     * The when expression yields the new showHandRaise value: false for HR_REQ and HR_ACC, which
     * use an unpadded icon with no background, and true for every other event, which restores the
     * padded default look.
     */
    private fun handleSessionEvent(event: SessionEvent) {
        if (!this::chatFragmentBinding.isInitialized) return
        showHandRaise = when (event) {
            // HR_REQ: Glide loads the requested-hand image into ibHandRaise, with padding and
            // background removed so the image fills the button.
            SessionEvent.HR_REQ -> {
                setPaddingAll(chatFragmentBinding.messagePanel.ibHandRaise, ImageUtils.dpToPx(0f))
                Glide.with(requireContext())
                    .load(R.drawable.ic_new_hand_raise_student_1)
                    .into(chatFragmentBinding.messagePanel.ibHandRaise)
                chatFragmentBinding.messagePanel.ibHandRaise.background = null
                false
            }
            // HR_ACC: shows the cancel icon, also edge-to-edge with no background.
            SessionEvent.HR_ACC -> {
                setPaddingAll(chatFragmentBinding.messagePanel.ibHandRaise, ImageUtils.dpToPx(0f))
                chatFragmentBinding.messagePanel.ibHandRaise.setImageDrawable(
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_new_hand_raise_cancel)
                )
                chatFragmentBinding.messagePanel.ibHandRaise.background = null
                false
            }
            else -> {
                // If the current metadata has hr false, the raised-hand state is cleared both in
                // the view model and locally before updateHandRaise recomputes the button swap.
                if(!viewModel.currentMetaData().hr){
                    viewModel.setHandRaiseActive(false)
                    isHandRaised = false
                    updateHandRaise(false)
                }
                // Padding here is fixed at 12dp, the open-layout value. The next
                // applyMessagePanelSize call resizes it to 12dp or 8.5dp depending on whether the
                // chat is open.
                setPaddingAll(chatFragmentBinding.messagePanel.ibHandRaise, ImageUtils.dpToPx(12f))
                chatFragmentBinding.messagePanel.ibHandRaise.background = ContextCompat.getDrawable(requireContext(), R.drawable.liveclass_bg_rounded_blue)
                chatFragmentBinding.messagePanel.ibHandRaise.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_liveclass_hand_raise))
                true
            }
        }
    }

    /**
     * True locks the input (no cursor, no soft keyboard, send disabled, tap shows a toast) and
     * false unlocks it. Observers pass
     * inputStateLiveData and liveSessionMode straight in, so changing this meaning breaks both.
     * Tutors are never affected.
     */
    private fun setInputLocked(locked: Boolean) {
        if (!viewModel.isTutor()){
            if (locked) {
                chatFragmentBinding.messagePanel.ibEmoji.isClickable = false
                chatFragmentBinding.messagePanel.etEmoji.isClickable = false
                chatFragmentBinding.messagePanel.etEmoji.isCursorVisible = false
                chatFragmentBinding.messagePanel.etEmoji.setShowSoftInputOnFocus(false)
                chatFragmentBinding.messagePanel.ibSend.isEnabled = false
                // While locked, a tap on the field shows the chat-disabled toast instead of
                // focusing it. Unlocking clears this listener again.
                chatFragmentBinding.messagePanel.etEmoji.setOnClickListener(View.OnClickListener {
                    showChatDisabledToast()
                })
            } else {
                // Unlocking is skipped for a blocked user. A blocked student therefore stays
                // locked even when false is passed.
                if (!viewModel.isUserBlocked(viewModel.user().studentId().toString())){
                    chatFragmentBinding.messagePanel.ibEmoji.isClickable = true
                    chatFragmentBinding.messagePanel.etEmoji.isClickable = true
                    chatFragmentBinding.messagePanel.etEmoji.isCursorVisible = true
                    chatFragmentBinding.messagePanel.etEmoji.setShowSoftInputOnFocus(true)
                    chatFragmentBinding.messagePanel.ibSend.isEnabled = true
                    chatFragmentBinding.messagePanel.etEmoji.setOnClickListener(null)
                }
            }
        }
    }
    private fun showChatDisabledToast() {
        Toast.makeText(requireContext(), resources.getString(R.string.chat_disabled), Toast.LENGTH_SHORT).show()
    }

    /**
     * Both observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
     * are registered again on the next onCreateView.
     */
    private fun observeLiveState() {
        LiveSessionManager.instance().inputStateLiveData().observe(viewLifecycleOwner) { locked ->
            if(isAdded) {
                setInputLocked(locked)
            }
        }
        // The emitted flag is true for an inserted message and false for a removed one. A
        // removal's position comes from LiveSessionManager.removedIndex(), so that index must
        // already be set when the value is emitted.
        LiveSessionManager.instance().chatUpdateLiveData().observe(viewLifecycleOwner) { isInserted ->
            if(isAdded){
                updateEmptyState()
            }
            if (isInserted) {
                // Activity.runOnUiThread runs the block at once when called on the main thread,
                // which is where LiveData observers are called.
                requireActivity().runOnUiThread {
                    // The new message is the last one, at index size - 1.
                    chatFragmentBinding.rvChat.adapter?.notifyItemInserted(LiveSessionManager.instance().messages().size - 1)

                    // When the user has scrolled up, the message is counted instead of scrolled
                    // to. Three arrivals show "3", and the 100th shows "99+".
                    if (isScrolledUp) {
                        unreadCount++
                        chatFragmentBinding.tvUnreadCount.text = if (unreadCount > 99) "99+" else unreadCount.toString()
                        chatFragmentBinding.tvUnreadCount.visibility = View.VISIBLE
                    } else {
                        // The flag is set before the smooth scroll starts, so the scroll
                        // listener's state changes during the animation do not flip isScrolledUp
                        // to true.
                        isAutoScrolling = true
                        val position = LiveSessionManager.instance().messages().size - 1
                       // The guard skips the scroll when the message store is empty and the
                       // position would be -1.
                       if(position>=0) chatFragmentBinding.rvChat.smoothScrollToPosition(position)
                    }
                }

            } else {
                requireActivity().runOnUiThread {
                    chatFragmentBinding.rvChat.adapter?.notifyItemRemoved(LiveSessionManager.instance().removedIndex())

                }
            }
        }
    }

    /**
     * The order matters: the binding must exist before any listener touches views, and
     * chatViewModel is bound here only after onCreate has set it. The draft is restored after
     * setUpListeners, so setText passes through the TextWatcher and updates the send icon and the
     * send or hand-raise swap. applyMetaData then shows the pinned message, label and blocked list
     * from the current metadata before any new value arrives.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        chatFragmentBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.chat_fragment,
            container,
            false
        )
        chatFragmentBinding.setChatViewModel(chatViewModel)
        chatFragmentBinding.lifecycleOwner = this
        setClickListeners()
        setupRecyclerView()
        observeLiveState()
        setUpListeners()
        initEmojiPopup()
        // Restores text saved by onPause when the view was last torn down.
        val currentDraft = LiveSessionManager.getDraft()
        if (currentDraft.isNotEmpty()) {
            chatFragmentBinding.messagePanel.etEmoji.setText(currentDraft)
        }
        applyMetaData(viewModel.currentMetaData())
        // Closing first asks the view model to hide the panel, then marks the chat closed if the
        // fragment is still attached. The chat-open observer then switches to the collapsed
        // layout.
        chatFragmentBinding.ivCloseChat.setOnClickListener {
            viewModel.hideChatPanel("ChatFragment")
            if(isAdded){
                viewModel.setChatOpen(false)
            }
        }
        observeChatEnabled()
        return chatFragmentBinding.root
    }

    /**
     * Besides a send, the draft is cleared only when the fragment itself is destroyed, not when
     * just its view is. A draft therefore survives view recreation but not leaving the chat.
     */
    override fun onDestroy() {
        super.onDestroy()
        LiveSessionManager.setDraft("")
    }

    /**
     * Only a non-empty field is saved. An empty field leaves any stored draft unchanged; send and
     * onDestroy clear the draft explicitly.
     */
    override fun onPause() {
        super.onPause()
        if(chatFragmentBinding.messagePanel.etEmoji.text.isNotEmpty()){
            LiveSessionManager.setDraft(chatFragmentBinding.messagePanel.etEmoji.text.toString())
        }
    }

    /**
     * isChatOpen true is the expanded, opened-chat layout (48dp icons, 16sp text); false is the
     * compact one (32dp icons, 12sp text). The hand-raise padding follows the showHandRaise state
     * set by handleSessionEvent, so the edge-to-edge icon is not re-padded.
     */
    private fun applyMessagePanelSize(isChatOpen: Boolean) {
        val containerPadding: Int
        val iconSize: Int
        val paddingSmall: Int
        val textSizeSp: Float

        if (isChatOpen) {
            containerPadding = ImageUtils.dpToPx(16f)
            iconSize = ImageUtils.dpToPx(48f)
            paddingSmall = ImageUtils.dpToPx(12f)
            textSizeSp = 16f
        } else {
            containerPadding = ImageUtils.dpToPx(8f)
            iconSize = ImageUtils.dpToPx(32f)
            paddingSmall = ImageUtils.dpToPx(8.5f)
            textSizeSp = 12f
        }

        setSquareSize(chatFragmentBinding.messagePanel.ibEmoji,iconSize)
        setSquareSize(chatFragmentBinding.messagePanel.ibSend,iconSize)
        setSquareSize(chatFragmentBinding.messagePanel.ibHandRaise,iconSize)
        setPaddingAll(chatFragmentBinding.messagePanel.llMessageParent,containerPadding)
        setPaddingAll(chatFragmentBinding.messagePanel.ibEmoji,paddingSmall)
        // showHandRaise false means the edge-to-edge event icon is showing, so its padding stays
        // zero instead of following the layout size.
        if(showHandRaise){
            setPaddingAll(chatFragmentBinding.messagePanel.ibHandRaise,paddingSmall)
        }
        else{
            setPaddingAll(chatFragmentBinding.messagePanel.ibHandRaise,ImageUtils.dpToPx(0f))
        }
        // COMPLEX_UNIT_SP makes the text follow the user's system font-size setting.
        chatFragmentBinding.messagePanel.etEmoji.setTextSize(
            TypedValue.COMPLEX_UNIT_SP, textSizeSp
        )

    }
    /**
     * Every view registered here goes to onClick, which only turns input focus off. Taps outside
     * the input bar therefore deactivate it.
     */
    private fun setClickListeners() {
        chatFragmentBinding.clHeader.setOnClickListener(this)
        chatFragmentBinding.tvOptionMenuName.setOnClickListener(this)
        chatFragmentBinding.flFabNCount.setOnClickListener(this)
        chatFragmentBinding.llLiveClassFirstEmptyCase.setOnClickListener(this)
        chatFragmentBinding.llLiveClassEmpty.setOnClickListener(this)
        chatFragmentBinding.rvChat.setOnClickListener(this)
        chatFragmentBinding.containerPrivateChatLabel.setOnClickListener(this)
        chatFragmentBinding.tvTutorChatLabel.setOnClickListener(this)
        chatFragmentBinding.containerPinnedChats.setOnClickListener(this)
        chatFragmentBinding.clPinnedChat.setOnClickListener(this)
        chatFragmentBinding.llLiveSessionChatParent.setOnClickListener(this)
    }

    /**
     * The existing layout params are changed and then assigned back, because setLayoutParams is
     * what makes the view request a new layout. The view must already have layout params, which
     * the inflated layout provides.
     */
    private fun setSquareSize(view: View, sizePx: Int) {
        val layoutParams = view.layoutParams
        layoutParams.height = sizePx
        layoutParams.width = sizePx
        view.layoutParams = layoutParams
    }

    private fun setPaddingAll(view: View, paddingPx: Int) {
        view.setPadding(paddingPx, paddingPx, paddingPx, paddingPx)
    }

    override fun onClick(view: View?) {
        // A null view or any id outside this set matches no branch and does nothing.
        when(view?.id){
            in setOf(
                R.id.clHeader,
                R.id.tvOptionMenuName,
                R.id.flFabNCount,
                R.id.llLiveClassFirstEmptyCase,
                R.id.llLiveClassEmpty,
                R.id.rvChat,
                R.id.containerPrivateChatLabel,
                R.id.tvTutorChatLabel,
                R.id.clPinnedChat,
                R.id.containerPinnedChats,
                R.id.llLiveSessionChatParent,
            ) -> {
                viewModel.setInputActive(false)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view's tag holds the expanded state, and a missing tag counts as collapsed.
        // Expanding allows up to 4 scrollable lines; collapsing returns to 1 line with no
        // scrolling.
        chatFragmentBinding.tvReadMore.setOnClickListener {
            val isExpanded = chatFragmentBinding.tvReadMore.tag as? Boolean ?: false
            if (isExpanded) {
                chatFragmentBinding.tvPinnedMessage.movementMethod = null
                chatFragmentBinding.tvPinnedMessage.maxLines = 1
                chatFragmentBinding.tvReadMore.text = getString(R.string.live_class_read_more)
                chatFragmentBinding.tvReadMore.tag = false
            } else {
                chatFragmentBinding.tvPinnedMessage.movementMethod = ScrollingMovementMethod()
                chatFragmentBinding.tvPinnedMessage.maxLines = 4
                chatFragmentBinding.tvReadMore.text = getString(R.string.live_class_read_less)
                chatFragmentBinding.tvReadMore.tag = true
            }
        }
        // Only tutors get the close icon on the pinned strip. Closing stores an empty pinned
        // message and hides the strip at once.
        if(viewModel.isTutor()){
            ViewUtils.show(chatFragmentBinding.icClosePinnedMessage)
            chatFragmentBinding.icClosePinnedMessage.setOnClickListener {
                viewModel.setPinnedMessage("")
                ViewUtils.hide(chatFragmentBinding.containerPinnedChats)
            }
        }
        else{
            ViewUtils.hide(chatFragmentBinding.icClosePinnedMessage)
        }

        // Once the user has passed the first-run screen, the got-it prompt is kept off for later
        // views.
        if(viewModel.user().isFirstLoadDone()){
            viewModel.setGotItVisible(false)
        }
        // Legacy chat gets no metadata observers, so pinning, the private label and blocked-user
        // handling come only from the initial applyMetaData call.
        if(!viewModel.isLegacyChat()){
            observeMetaData()
        }
        // Sets the first visible state. The chat-update observer then calls this again on each
        // insert or removal.
        updateEmptyState()
    }

    /**
     * The lint warning is suppressed because the touch listener on etEmoji hands events to a
     * GestureDetector without calling performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setUpListeners() {
        chatFragmentBinding.messagePanel.ibEmoji.setOnClickListener {
            val currentButton = it as ImageButton
            LogUtils.d("@@","setUpListeners: ")
            // For a student with the chat collapsed, the first tap opens the chat instead of the
            // emoji popup. Tutors always toggle the popup.
            if(viewModel.isChatOpen().not() && !viewModel.isTutor()){
                viewModel.setChatOpen(true)
            }
            else{
                // The icon is chosen from the state before toggle(): a showing popup is about to
                // close, so the emoji icon returns; otherwise the keyboard icon shows while the
                // popup is open.
                if (emojiPopup.isShowing) {
                    currentButton.setImageResource(R.drawable.ic_liveclass_emoji_keyboard)
                } else {
                    currentButton.setImageResource(R.drawable.ic_keyboard)
                }
                emojiPopup.toggle()

            }
        }

        viewModel.chatOpenLiveData().observe(viewLifecycleOwner){isChatOpen->
            if(!isAdded)return@observe
            // Tutors and liveSessionMode never switch between the open and collapsed layouts; they
            // keep whatever the layout file defines.
            if(!viewModel.isTutor() && !LiveSessionManager.instance().liveSessionMode().get()){
                if(isChatOpen){
                    // The drawable is cleared before the white color is set. The closed branch
                    // below does the reverse: it clears the color and then sets the rounded
                    // drawable.
                    chatFragmentBinding.llLiveSessionChatParent.setBackgroundResource(0)
                    context?.let {
                        chatFragmentBinding.llLiveSessionChatParent.setBackgroundColor(ContextCompat.getColor(it,com.otpless.R.color.white))
                    }
                    ViewUtils.hide(chatFragmentBinding.clHeader)
                    ViewUtils.hide(chatFragmentBinding.view3)
                    // Opening reapplies the hand-raise state from the current metadata. Closing
                    // passes false to setSendButtonVisible, which always shows send.
                    updateHandRaise(viewModel.currentMetaData().hr)
                }
                else{
                    chatFragmentBinding.llLiveSessionChatParent.setBackgroundColor(0)
                    chatFragmentBinding.llLiveSessionChatParent.setBackgroundResource(R.drawable.less_rounded_corners)
                    ViewUtils.show(chatFragmentBinding.clHeader)
                    ViewUtils.show(chatFragmentBinding.view3)
                    setSendButtonVisible(false)
                }
                applyMessagePanelSize(isChatOpen)
            }
        }
        // Session events (HR_REQ, HR_ACC and others) are observed only for non-legacy chat.
        if(!viewModel.isLegacyChat()){
            viewModel.sessionEventLiveData().observe(viewLifecycleOwner){
                handleSessionEvent(it)
            }
        }

        // On each scroll-state change, the last fully visible item is compared with the last
        // index. With 20 messages, position 19 counts as at the bottom: the badge and button are
        // hidden and all counters reset. Position 12 without auto-scroll shows the scroll button.
        // While auto-scrolling and not yet at the bottom, neither branch runs.
        chatFragmentBinding.rvChat.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
                layoutManager?.let {
                    val lastVisiblePosition = it.findLastCompletelyVisibleItemPosition()
                    Log.e("Current position is", lastVisiblePosition.toString())
                    val messages = LiveSessionManager.instance().messages()

                    when {
                        // With an empty list, size - 1 is -1, which equals the NO_POSITION value
                        // the layout manager returns when no item is fully visible, so this branch
                        // resets state.
                        messages.size - 1 == lastVisiblePosition -> {
                            chatFragmentBinding.btnScrollToBottom.visibility = View.GONE
                            chatFragmentBinding.tvUnreadCount.visibility = View.GONE
                            isScrolledUp = false
                            isAutoScrolling = false
                            unreadCount = 0
                        }
                        lastVisiblePosition < messages.size && !isAutoScrolling -> {
                            chatFragmentBinding.btnScrollToBottom.visibility = View.VISIBLE
                            isScrolledUp = true
                        }
                    }
                }
            }
        })
        // Applies the current lock value at once. A LiveData that has no value yet gives null and
        // is skipped.
        val isInputLocked = LiveSessionManager.instance().inputStateLiveData().value
        isInputLocked?.let { setInputLocked(it) }
        chatFragmentBinding.messagePanel.etEmoji.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Each edit refreshes the send icon and text colors, then redoes the send or
            // hand-raise swap. An empty field passes true, which can bring hand-raise back.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateSendButtonState(s!!.toString())
                setSendButtonVisible(s.isEmpty())
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        chatFragmentBinding.messagePanel.ibSend.setOnClickListener {
            // Trimmed text that is empty, such as whitespace only, sends nothing. The field and
            // draft below are cleared either way.
            val message = chatFragmentBinding.messagePanel.etEmoji.text.toString().trim()
            if (message.isNotEmpty()) {
                requireActivity().runOnUiThread {
                    if(viewModel.isLegacyChat()){
                        LiveSessionManager.instance().sendMessage(message)
                    }
                    else{
                        // The message is marked private whenever the view model reports a pc
                        // session. Otherwise the current metadata's pc value decides.
                        val isPrivate = if(viewModel.isPcSession()) true else viewModel.currentMetaData().pc
                        MessageSender.send(
                            Messages(
                                "",
                                message,
                                "",
                                MessageType.OUTGOING_MESSAGE.ordinal,
                                "",
                                false
                            ),
                            isPrivate,
                            viewModel.isTutor()
                        )
                    }
                }
            }
            // Clearing the field runs the TextWatcher, which resets the send icon to disabled and
            // reruns the button swap. The stored draft is cleared too, so the sent text is not
            // restored later.
            chatFragmentBinding.messagePanel.etEmoji.setText("")
            LiveSessionManager.setDraft("")
        }


        chatFragmentBinding.btnScrollToBottom.setOnClickListener {

            chatFragmentBinding.rvChat.scrollToPosition(LiveSessionManager.instance().messages().size - 1)
        }
        // Double tap and single tap both report a chat tap to the view model. A single tap also
        // opens the chat for a student outside liveSessionMode.
        val gestureDetector = GestureDetector(
            requireContext(),
            object : GestureDetector.SimpleOnGestureListener() {
                override fun onDoubleTap(event: MotionEvent): Boolean {
                    LogUtils.d("@@LiveSessionActivity", "onDoubleTap: " + event.action)
                    viewModel.onChatTapped("ChatFragment")
                    return true
                }
                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    viewModel.onChatTapped("ChatFragment")
                    if(!viewModel.isTutor() && !LiveSessionManager.instance().liveSessionMode().get())
                        viewModel.setChatOpen(true)
                    return super.onSingleTapUp(e)
                }
            })
        // Whatever the detector reports as handled is consumed here and does not reach the
        // EditText's own touch handling.
        chatFragmentBinding.messagePanel.etEmoji.setOnTouchListener { _, event -> gestureDetector.onTouchEvent(event) }

        // The tutor label is shown or hidden only for tutors; students ignore this value.
        viewModel.tutorLabelHiddenLiveData().observe(viewLifecycleOwner){isHidden->
            if(viewModel.isTutor()){
                if(isHidden){
                    ViewUtils.hide(chatFragmentBinding.containerTutorChatLabel)
                }
                else{
                    ViewUtils.show(chatFragmentBinding.containerTutorChatLabel)
                }
            }
        }
        // Leaving the first-run prompt shows the input bar. The empty view is shown and then
        // hidden again when any message exists, so it stays visible only for an empty chat.
        chatFragmentBinding.llGotItParent.btnGotIt.setOnClickListener {
            ViewUtils.hide(chatFragmentBinding.llGotItParent.root)
            ViewUtils.show(chatFragmentBinding.messagePanel.root)
            ViewUtils.show(chatFragmentBinding.llLiveClassEmpty)
            ViewUtils.hide(chatFragmentBinding.llLiveClassFirstEmptyCase)
            if(LiveSessionManager.instance().messages().size>0) ViewUtils.hide(chatFragmentBinding.llLiveClassEmpty)
            viewModel.setGotItVisible(false)
        }

        // Reports the tap to the view model with false and logs an analytics event carrying the
        // student's id.
        chatFragmentBinding.messagePanel.ibHandRaise.setOnClickListener {
            viewModel.onHandRaiseClicked(false)
            val properties = HashMap<String, Any>()
            properties["student_id"] = viewModel.user().studentId()
            AnalyticsTracker.trackEvent("live_class_hand_raise", properties, requireContext())
        }
    }
    /**
     * Non-empty text gets the active send icon and dark hint and text colors; empty text gets the
     * disabled icon and gray colors. Colors are skipped when the fragment has no context.
     */
    private fun updateSendButtonState(text: String) {
        if (text.isNotEmpty()) {
            chatFragmentBinding.messagePanel.ibSend.setImageResource(R.drawable.ic_new_send_active)
            context?.let {
                chatFragmentBinding.messagePanel.etEmoji.setHintTextColor(ContextCompat.getColor(it, R.color.color_0A1629))
                chatFragmentBinding.messagePanel.etEmoji.setTextColor(ContextCompat.getColor(it, R.color.color_0A1629))
            }
        } else {
            chatFragmentBinding.messagePanel.ibSend.setImageResource(R.drawable.ic_new_send_disabled)
            context?.let {
                chatFragmentBinding.messagePanel.etEmoji.setHintTextColor(ContextCompat.getColor(it, R.color.colorGray))
                chatFragmentBinding.messagePanel.etEmoji.setTextColor(ContextCompat.getColor(it, R.color.colorSecondaryText))
            }
        }
    }

    /**
     * The swap runs before isHandRaised is updated, so it uses the previous value. For example, if
     * isHandRaised was false and true is passed, send stays visible now, and isHandRaised becomes
     * true and takes effect on the next swap, such as the next text change. isHandRaised ends up
     * true when hand raise is enabled in the view model or value is true.
     */
    private fun updateHandRaise(value: Boolean) {
        if(value){
            setSendButtonVisible(true)
        }
        else{
            setSendButtonVisible(viewModel.isHandRaiseEnabled())
        }
        isHandRaised = if(viewModel.isHandRaiseEnabled()) true else value
    }

    /**
     * The dismiss listener resets the emoji icon, so the icon stays correct when the popup closes
     * without the emoji button, for example through a back press.
     */
    private fun initEmojiPopup() {
        emojiPopup = EmojiPopup.Builder.fromRootView(chatFragmentBinding.root)
            .setOnEmojiPopupDismissListener {

                resetEmojiButton()

            }.build(chatFragmentBinding.messagePanel.etEmoji)
    }


    /**
     * Picks one of three states from viewModel.chatMessages(). Any message shows the list.
     * Otherwise, the first time for this user, the first-load flag is set and got-it is made
     * visible: students see the first-run view and prompt with the input hidden, and tutors keep
     * the input. Every later empty state shows the plain empty view.
     */
    private fun updateEmptyState() {
        val chatList = viewModel.chatMessages()

        when {
            chatList.isNotEmpty() -> {
                ViewUtils.show(chatFragmentBinding.rvChat)
                ViewUtils.hide(chatFragmentBinding.llLiveClassEmpty)
                ViewUtils.hide(chatFragmentBinding.llLiveClassFirstEmptyCase)

            }

            viewModel.user().isFirstLoadDone().not() -> {
                viewModel.user().setFirstLoadDone(true)
                viewModel.setGotItVisible(true)
                ViewUtils.hide(chatFragmentBinding.rvChat)
                ViewUtils.hide(chatFragmentBinding.llLiveClassEmpty)
                if (viewModel.isTutor()){
                    ViewUtils.show(chatFragmentBinding.messagePanel.root)
                    ViewUtils.hide(chatFragmentBinding.llLiveClassFirstEmptyCase)
                    ViewUtils.hide(chatFragmentBinding.llGotItParent.root)
                }
                else{
                    ViewUtils.hide(chatFragmentBinding.messagePanel.root)
                    ViewUtils.show(chatFragmentBinding.llLiveClassFirstEmptyCase)
                    ViewUtils.show(chatFragmentBinding.llGotItParent.root)
                }

            }

            else -> {
                ViewUtils.hide(chatFragmentBinding.rvChat)
                ViewUtils.show(chatFragmentBinding.llLiveClassEmpty)
                ViewUtils.hide(chatFragmentBinding.llLiveClassFirstEmptyCase)
            }
        }
    }

    /**
     * metaDataLiveData goes through postMetaDataUpdate to applyMetaData, which uses the tutor
     * label text. sessionMetaDataLiveData is handled inline with the student label text, and it
     * also drives chat enable events, the blocked list, the input lock and hand-raise.
     */
    private fun observeMetaData() {
        viewModel.metaDataLiveData().observe(viewLifecycleOwner) { metaData ->
            postMetaDataUpdate(metaData)
        }
        viewModel.sessionMetaDataLiveData().observe(viewLifecycleOwner) { metaData ->

            metaData?.pin?.let {pinnedData->
                if(pinnedData.let { it.m.isNotEmpty() }){
                    chatFragmentBinding.setPinnedMessage(pinnedData.m)
                    // A value that already contains AM or PM is shown as it is. Any other value
                    // must parse as a Long for DateUtils.formatter, otherwise toLong throws
                    // NumberFormatException.
                    if(pinnedData.t.contains("PM") || pinnedData.t.contains("AM")){
                        chatFragmentBinding.setPinnedTime(pinnedData.t)
                    }
                    else{
                        chatFragmentBinding.setPinnedTime(DateUtils.formatter.format(pinnedData.t.toLong(),DateUtils.timeFormat))
                    }
                    ViewUtils.show(chatFragmentBinding.tvTimeStamp)
                    ViewUtils.show(chatFragmentBinding.containerPinnedChats)

                }
                else{
                    ViewUtils.hide(chatFragmentBinding.containerPinnedChats)
                }

            }
            // Once the view model reports a pc session, the label stays shown whatever the
            // metadata says. Only when it does not does metaData.pc decide, and null metadata
            // changes nothing.
            if(viewModel.isPcSession()){
                LogUtils.d("ChatFragment","observeChangeInSessionMetaDataValues: pcSession true")
                viewModel.setPcSession(true)
                ViewUtils.show(chatFragmentBinding.containerPrivateChatLabel)
                chatFragmentBinding.tvPrivateChatLabel.text = getString(R.string.private_chat_label_text_for_student)
            }
            else{
                LogUtils.d("##","observeChangeInSessionMetaDataValues: pcSession false")
                if(metaData != null){
                    if(metaData.pc){
                        viewModel.setPcSession(true)
                        ViewUtils.show(chatFragmentBinding.containerPrivateChatLabel)
                        chatFragmentBinding.tvPrivateChatLabel.text = getString(R.string.private_chat_label_text_for_student)
                    }
                    else{
                        viewModel.setPcSession(false)
                        ViewUtils.hide(chatFragmentBinding.containerPrivateChatLabel)
                    }
                }
            }
            // Students get ChatEnabledEvent or ChatDisabledEvent posted on LiveSessionManager's
            // event bus; tutors post nothing.
            val chatEnabled = metaData.chat
            if(!viewModel.isTutor()){
                if (chatEnabled) {
                    LiveSessionManager.instance().eventBus().post(ChatEnabledEvent())
                } else {
                    LiveSessionManager.instance().eventBus().post(ChatDisabledEvent())
                }
            }
            // The blocked list is handled only when present. A blocked student sees the blocked
            // panel instead of the input and loses the hand-raise gate. Anyone else sees either
            // the got-it prompt or the input bar, and regains the gate when canRaiseHand() holds.
            metaData.blocked?.let {
                if(it.contains(viewModel.user().studentId().toString())){
                    ViewUtils.show(chatFragmentBinding.blockedPanel.root)
                    ViewUtils.hide(chatFragmentBinding.messagePanel.root)
                    isHandRaised = false
                    ViewUtils.hide(chatFragmentBinding.llGotItParent.root)

                }
                else{
                    ViewUtils.hide(chatFragmentBinding.blockedPanel.root)
                    if(viewModel.isGotItVisible()){
                        ViewUtils.hide(chatFragmentBinding.messagePanel.root)
                        ViewUtils.show(chatFragmentBinding.llGotItParent.root)

                    }
                    else{
                        ViewUtils.show(chatFragmentBinding.messagePanel.root)
                        ViewUtils.hide(chatFragmentBinding.llGotItParent.root)
                    }
                    if(viewModel.canRaiseHand()) {
                        isHandRaised = true
                    }
                }
                // A blocked user passes false, which forces send over hand-raise. liveSessionMode
                // then locks the input, and otherwise it is unlocked.
                setSendButtonVisible(!it.contains(viewModel.user().studentId().toString()))
                if(LiveSessionManager.instance().liveSessionMode().get()){
                    setInputLocked(true)

                }
                else{
                    setInputLocked(false)
                }
                setBlockedUsers(it)
            }

            // hr is applied last, after the blocked handling has set isHandRaised.
            updateHandRaise(metaData.hr)
        }

    }

    /**
     * The list is forwarded only when the attached adapter is a ChatRVAdapter; otherwise this does
     * nothing.
     */
    private fun setBlockedUsers(blockedUsers: ArrayList<String>) {
        if(chatFragmentBinding.rvChat.adapter!=null){
            if(chatFragmentBinding.rvChat.adapter is ChatRVAdapter){
                (chatFragmentBinding.rvChat.adapter as ChatRVAdapter).updateBlockedUsers(blockedUsers)
            }
        }
    }

    private fun resetEmojiButton() {
        chatFragmentBinding.messagePanel.ibEmoji.setImageResource(R.drawable.ic_liveclass_emoji_keyboard)
    }

    private fun postMetaDataUpdate(metaData: HMSMetaDataValues) {
        // Posting to the main looper runs applyMetaData on the main thread after the current
        // message finishes, not during the observer call.
        Handler(Looper.getMainLooper()).post {
            applyMetaData(metaData)
        }
    }

    /**
     * Shared by onCreateView, for the current metadata, and by metaDataLiveData. The pinned strip
     * follows the same AM/PM or toLong rule as the session observer, while the private label uses
     * the tutor text. After the pc branch, the view model's isPcSession() is checked again, and
     * the tutor label is shown whenever it reports true.
     */
    private fun applyMetaData(metaData: HMSMetaDataValues) {
        metaData.pin?.let {pinnedData->
            if(pinnedData.m.isNotEmpty()){
                chatFragmentBinding.setPinnedMessage(pinnedData.m)
                if(pinnedData.t.contains("PM") || pinnedData.t.contains("AM")){
                    chatFragmentBinding.setPinnedTime(pinnedData.t)
                }
                else{
                    chatFragmentBinding.setPinnedTime(DateUtils.formatter.format(pinnedData.t.toLong(),DateUtils.timeFormat))
                }
                ViewUtils.show(chatFragmentBinding.tvTimeStamp)
                ViewUtils.show(chatFragmentBinding.containerPinnedChats)
            }
            else{
                ViewUtils.hide(chatFragmentBinding.containerPinnedChats)
            }
        }
        if(metaData.pc){
            viewModel.setPcSession(true)
            ViewUtils.show(chatFragmentBinding.containerPrivateChatLabel)
            chatFragmentBinding.tvPrivateChatLabel.text = getString(R.string.private_chat_label_text_for_tutor)

        }
        else{
            viewModel.setPcSession(false)
            ViewUtils.hide(chatFragmentBinding.containerPrivateChatLabel)
        }
        metaData.blocked?.let {
            setBlockedUsers(it)
        }

        if(viewModel.isPcSession()){
            LogUtils.d("ChatFragment","observeChangeInSessionMetaDataValues: pcSession true")
            viewModel.setPcSession(true)
            ViewUtils.show(chatFragmentBinding.containerPrivateChatLabel)
            chatFragmentBinding.tvPrivateChatLabel.text = getString(R.string.private_chat_label_text_for_tutor)
        }
    }

    /**
     * Applies only to students who are not blocked. A disabled chat reuses the blocked panel with
     * the chat-disabled text, and an enabled chat restores the input bar; a blocked student's
     * panel keeps its own message.
     */
    private fun observeChatEnabled() {
        LiveSessionManager.instance().chatEnabledLiveData().observe(viewLifecycleOwner) { isChatEnabled ->
            if(!viewModel.isTutor() && !viewModel.isUserBlocked(viewModel.user().studentId().toString())){
                if (isChatEnabled) {
                    ViewUtils.hide(chatFragmentBinding.blockedPanel.root)
                    ViewUtils.show(chatFragmentBinding.messagePanel.root)
                } else {
                    ViewUtils.show(chatFragmentBinding.blockedPanel.root)
                    chatFragmentBinding.blockedPanel.tvBlockedMessage.text = getString(R.string.chat_disabled)
                    ViewUtils.hide(chatFragmentBinding.messagePanel.root)
                }
            }

        }
    }



    companion object Factory {
        /**
         * Takes no arguments; all state comes from the activity's view models and
         * LiveSessionManager.
         */
        fun newInstance() = ChatFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fetched here, before onCreateView, because onCreateView hands it to the binding straight
        // away.
        chatViewModel = ViewModelProvider(requireActivity())[ChatViewModel::class.java]
    }
}
