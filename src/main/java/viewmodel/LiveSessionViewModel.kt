package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.classplus.app.data.model.antmedia.Messages
import co.classplus.app.data.model.hms.HMSMetaDataValues
import co.classplus.app.ui.antmedia.ui.session.SessionEvent
import co.classplus.app.utils.AppConstants
import data.DataManager
import session.LiveSessionManager
import utils.LogUtils
import javax.inject.Inject

/**
 * The live-class screen's state, shared by its panels (activity scope), over the current
 * [LiveSessionManager]: the chat panel's open and input state, the user's role, private chat,
 * the chat intro, hand raise and the class metadata (pin, blocked students).
 */
class LiveSessionViewModel @Inject constructor(private val dataManager: DataManager) : ViewModel() {
    /**
     * Calls LiveSessionManager.instance() on every access; no reference to the session is kept
     * here.
     */
    private val session get() = LiveSessionManager.instance()
    private val user = User()
    private var legacyChat = false
    private var pcSession = false
    private var gotItVisible = false
    private var handRaiseActive = false
    private val chatOpen = MutableLiveData(false)
    private val chatPanelHidden = MutableLiveData(false)
    /**
     * Has no initial value, so its observers receive nothing until the first setInputActive or
     * onChatTapped call.
     */
    private val inputActive = MutableLiveData<Boolean>()
    private val metaData = MutableLiveData<HMSMetaDataValues>()
    private val tutorLabelHidden = MutableLiveData(false)

    /** The signed-in user as the chat sees them. */
    inner class User {
        fun studentId(): Int = dataManager.userId

        /** Whether the chat intro ("Got it") was already shown to this user. */
        fun isFirstLoadDone(): Boolean = dataManager.isLiveChatFirstLoadDone

        fun setFirstLoadDone(done: Boolean) {
            dataManager.setLiveChatFirstLoadDone(done)
        }
    }

    fun user(): User = user

    fun isTutor(): Boolean = dataManager.userType == AppConstants.UserType.TUTOR.value

    fun isLegacyChat(): Boolean = legacyChat

    fun setLegacyChat(legacy: Boolean) {
        legacyChat = legacy
    }

    fun chatMessages(): ArrayList<Messages> = session.messages()

    /**
     * Anything but true, including a value that was never set, counts as closed.
     */
    fun isChatOpen(): Boolean = chatOpen.value == true

    fun setChatOpen(open: Boolean) {
        chatOpen.value = open
    }

    fun chatOpenLiveData(): LiveData<Boolean> = chatOpen

    /** Hides the chat panel; [source] names the panel that asked. */
    fun hideChatPanel(source: String) {
        LogUtils.d("LiveSessionViewModel", "hideChatPanel from $source")
        chatPanelHidden.value = true
    }

    fun showChatPanel() {
        chatPanelHidden.value = false
    }

    fun chatPanelHiddenLiveData(): LiveData<Boolean> = chatPanelHidden

    /** false when the user taps outside the chat input (the screen then drops the keyboard). */
    fun setInputActive(active: Boolean) {
        inputActive.value = active
    }

    fun inputActiveLiveData(): LiveData<Boolean> = inputActive

    /** The user tapped the chat input of the panel named [source]. */
    fun onChatTapped(source: String) {
        LogUtils.d("LiveSessionViewModel", "onChatTapped from $source")
        inputActive.value = true
    }

    fun isPcSession(): Boolean = pcSession

    /** Private chat on or off; the tutor's "seen by the whole class" label hides while it is on. */
    fun setPcSession(pc: Boolean) {
        pcSession = pc
        // Writes only when the value changes, because setValue notifies observers even when the
        // value is the same.
        if (tutorLabelHidden.value != pc) tutorLabelHidden.value = pc
    }

    fun tutorLabelHiddenLiveData(): LiveData<Boolean> = tutorLabelHidden

    fun isGotItVisible(): Boolean = gotItVisible

    fun setGotItVisible(visible: Boolean) {
        gotItVisible = visible
    }

    fun currentMetaData(): HMSMetaDataValues = session.metaData()

    /** Metadata the user changed here (a tutor's pin or block). */
    fun metaDataLiveData(): LiveData<HMSMetaDataValues> = metaData

    /** Metadata received from the class. */
    fun sessionMetaDataLiveData(): LiveData<HMSMetaDataValues> = session.metaDataLiveData()

    /**
     * A null blocked list means that nobody is blocked.
     */
    fun isUserBlocked(id: String): Boolean = currentMetaData().blocked?.contains(id) == true

    /** Pins [text] for the class with the current time; "" takes the pin down. */
    fun setPinnedMessage(text: String) {
        // An empty pin also gets an empty time, so a removed pin keeps no timestamp.
        val time = if (text.isEmpty()) "" else System.currentTimeMillis().toString()
        updateMetaData(currentMetaData().copy(pin = HMSMetaDataValues.Pin(text, time)))
    }

    /** Blocks ([block] true) or unblocks the student [id] from chatting. */
    fun updateChatOption(id: String, block: Boolean) {
        // Copies the list so the current metadata is not changed in place. Removing before adding
        // keeps a repeated block from adding the id twice.
        val blocked = ArrayList(currentMetaData().blocked.orEmpty())
        blocked.remove(id)
        if (block) blocked.add(id)
        updateMetaData(currentMetaData().copy(blocked = blocked))
    }

    /**
     * The session gets the values first, then metaData tells this screen's observers. Because it
     * uses setValue, this must run on the main thread.
     */
    private fun updateMetaData(values: HMSMetaDataValues) {
        session.setMetaData(values)
        metaData.value = values
    }

    /** A student may raise a hand while the class allows it and they are not blocked. */
    fun canRaiseHand(): Boolean =
        !isTutor() && currentMetaData().hr && !isUserBlocked(user.studentId().toString())

    /** Whether the user's hand is up (asked or accepted). */
    fun isHandRaiseEnabled(): Boolean = handRaiseActive

    fun setHandRaiseActive(active: Boolean) {
        handRaiseActive = active
    }

    /** Raises the hand, or lowers it when it is up or [lower] is true. */
    fun onHandRaiseClicked(lower: Boolean) {
        // When lower is true the result is always false. Otherwise the hand toggles: if it is up
        // it goes down, and if it is down it goes up.
        handRaiseActive = !lower && !handRaiseActive
        // HR_CANCEL is sent even when the hand was already down and lower is true.
        session.onSessionEvent(if (handRaiseActive) SessionEvent.HR_REQ else SessionEvent.HR_CANCEL)
    }

    fun sessionEventLiveData(): LiveData<SessionEvent> = session.sessionEventLiveData()
}
