package session

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import chatevents.ChatDisabledEvent
import chatevents.ChatEnabledEvent
import co.classplus.app.data.model.antmedia.Messages
import co.classplus.app.data.model.hms.HMSMetaDataValues
import co.classplus.app.ui.antmedia.ui.session.SessionEvent
import messaging.MessageSender
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import types.MessageType
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The live class the user is in: its chat messages, its shared metadata, the hand-raise events and
 * whether the student may chat. The live-class transport hands what it receives to the `on…`
 * members and sends what the user does from here; it is not part of this app.
 * One session at a time per process: [instance] makes it, [end] drops it when the class is left.
 */
class LiveSessionManager private constructor() {
    private val messages = ArrayList<Messages>()
    private val chatUpdate = MutableLiveData<Boolean>()
    /**
     * -1 until a message is removed, then the index of the latest removal. Read it when chatUpdate
     * turns false.
     */
    private var removedIndex = -1
    private val inputState = MutableLiveData<Boolean>()
    private val chatEnabled = MutableLiveData<Boolean>()
    /**
     * Atomic, so any thread may read or set it. Callers change the returned object in place.
     */
    private val liveSessionMode = AtomicBoolean(false)
    /**
     * A bus of its own, so its events reach only this session. It stays quiet when an event has no
     * subscriber.
     */
    private val eventBus = EventBus.builder().logNoSubscriberMessages(false).sendNoSubscriberEvent(false).build()
    private var metaData = HMSMetaDataValues()
    private val receivedMetaData = MutableLiveData<HMSMetaDataValues>()
    private val sessionEvents = MutableLiveData<SessionEvent>()
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Empty until setUser, so a message sent before that carries an empty sender.
     */
    private var userId = ""
    private var userName = ""

    init {
        // end unregisters it when the session is dropped.
        eventBus.register(this)
    }

    /** The signed-in user, who sends this device's messages. */
    fun setUser(id: String, name: String) {
        userId = id
        userName = name
    }

    fun userId(): String = userId

    fun userName(): String = userName

    /** The chat in the order received. Changed only on the main thread, each change told by [chatUpdateLiveData]. */
    fun messages(): ArrayList<Messages> = messages

    /** true when a message was appended, false when the one at [removedIndex] was removed. */
    fun chatUpdateLiveData(): LiveData<Boolean> = chatUpdate

    fun removedIndex(): Int = removedIndex

    /** true locks the student's input. */
    fun inputStateLiveData(): LiveData<Boolean> = inputState

    fun chatEnabledLiveData(): LiveData<Boolean> = chatEnabled

    /** Whether the class runs in live-session mode, where a student's input stays locked. */
    fun liveSessionMode(): AtomicBoolean = liveSessionMode

    /** Takes ChatEnabledEvent / ChatDisabledEvent. */
    fun eventBus(): EventBus = eventBus

    // Queued on the main thread, so they apply after the metadata update that posted them.
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onChatEnabled(event: ChatEnabledEvent) = setChatEnabled(true)

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onChatDisabled(event: ChatDisabledEvent) = setChatEnabled(false)

    /** Chat off locks the student's input. */
    private fun setChatEnabled(enabled: Boolean) {
        // LiveData values are set directly here, which is allowed only because these handlers run
        // on the main thread.
        chatEnabled.value = enabled
        // The lock is the opposite of chat enabled: chat off locks input, chat on unlocks it.
        inputState.value = !enabled
    }

    /** Appends a message, the user's own or one received. */
    fun addMessage(message: Messages) = onMain {
        // From another thread the change is posted, so it lands later, in posting order.
        messages.add(message)
        chatUpdate.value = true
    }

    /** Removes the message at [index] (one withdrawn in the class). */
    fun removeMessage(index: Int) = onMain {
        // An index out of range changes nothing and tells no observer.
        if (index in messages.indices) {
            messages.removeAt(index)
            // Set before the update, so an observer seeing false reads this index.
            removedIndex = index
            chatUpdate.value = false
        }
    }

    /** Sends [text] as the user's message in the legacy chat, which has no private messages. */
    fun sendMessage(text: String) {
        // Outgoing and never private. The type is stored as the enum's position, 1 for
        // OUTGOING_MESSAGE, so reordering MessageType changes what is sent.
        MessageSender.send(Messages(message = text, type = MessageType.OUTGOING_MESSAGE.ordinal), false, false)
    }

    /** The class's current metadata, whoever set it last. */
    fun metaData(): HMSMetaDataValues = metaData

    /** Metadata set by the user (a tutor's pin or block), for the class. */
    fun setMetaData(values: HMSMetaDataValues) {
        // Set on the caller's thread and only stored. metaDataLiveData carries received metadata
        // only.
        metaData = values
    }

    /** Metadata received from the class. */
    fun onMetaData(values: HMSMetaDataValues) = onMain {
        // Whichever of setMetaData and onMetaData runs later wins.
        metaData = values
        receivedMetaData.value = values
    }

    fun metaDataLiveData(): LiveData<HMSMetaDataValues> = receivedMetaData

    /** A hand-raise step: the user's own, or the tutor's answer received from the class. */
    fun onSessionEvent(event: SessionEvent) = onMain { sessionEvents.value = event }

    fun sessionEventLiveData(): LiveData<SessionEvent> = sessionEvents

    private fun onMain(block: () -> Unit) {
        // On the main thread the block runs at once, before this returns; from any other thread it
        // is queued.
        if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post(block)
    }

    companion object {
        /**
         * Read and written only inside the synchronized instance and end.
         */
        private var current: LiveSessionManager? = null
        /**
         * Kept per process, so it outlives end and carries over to the next session.
         */
        private var draft = ""

        @JvmStatic
        @Synchronized
        fun instance(): LiveSessionManager = current ?: LiveSessionManager().also { current = it }

        /** Leaves the class: the next [instance] is a new session. */
        @JvmStatic
        @Synchronized
        fun end() {
            // Unregistered before being dropped, so events posted to the old bus no longer reach
            // the old session.
            current?.let { it.eventBus.unregister(it) }
            current = null
        }

        /** The unsent text of the chat input. */
        @JvmStatic
        fun getDraft(): String = draft

        @JvmStatic
        fun setDraft(text: String) {
            draft = text
        }
    }
}
