/*
 * Runs the chat of LiveSessionActivity against LiveSessionManager's shared instance. Messages are
 * added through the manager, and block lists, chat on/off and pins are pushed in through
 * onMetaData. Each test starts AppTestEnv, and launch seeds a session for a user type and stores
 * the intro flag before building the activity. settle() then advances the main looper by 500 ms so
 * bindings and layout catch up. tearDown ends the session and clears the draft, so no messages or
 * typed text leak into the next test.
 */
package live.chat

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.R
import co.classplus.app.data.model.antmedia.Messages
import co.classplus.app.data.model.hms.HMSMetaDataValues
import co.classplus.app.ui.antmedia.ui.session.activities.LiveSessionActivity
import co.classplus.app.utils.AppConstants
import data.AppDataManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import session.LiveSessionManager
import testsupport.AppTestEnv
import types.MessageType
import utils.DateUtils
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ChatFragmentTest {

    @Before
    fun setUp() {
        AppTestEnv.start()
    }

    @After
    fun tearDown() {
        // The session is ended before the draft is cleared; both are shared state that outlives
        // one activity.
        LiveSessionManager.end()
        LiveSessionManager.setDraft("")
    }

    /**
     * The flag is written before the activity is built, so the chat reads it on first load.
     */
    private fun launch(userType: Int = AppConstants.UserType.STUDENT.value, introSeen: Boolean = false): LiveSessionActivity {
        AppTestEnv.seedSession(userType)
        // commit() writes synchronously, so the value is stored before setup() runs.
        RuntimeEnvironment.getApplication().getSharedPreferences(AppDataManager.PREFS, Context.MODE_PRIVATE).edit()
            .putBoolean(AppDataManager.KEY_LIVE_CHAT_FIRST_LOAD_DONE, introSeen).commit()
        // settle() after setup lets the first bindings and layout finish before any view is
        // checked.
        return Robolectric.buildActivity(LiveSessionActivity::class.java).setup().get().also { settle() }
    }

    /** Lets posted work, frames (bindings, layout) and short animations run. */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    private fun LiveSessionActivity.view(id: Int): View = findViewById(id)
    private fun LiveSessionActivity.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * isShown is true only if the view and every ancestor are visible and attached.
     */
    private fun LiveSessionActivity.shown(id: Int) = view(id).isShown

    private fun LiveSessionActivity.send(text: String) {
        // Sets the text directly, without key events, then sends it.
        findViewById<TextView>(R.id.etEmoji).text = text
        view(R.id.ibSend).performClick()
        settle()
    }

    /** The message texts of the rows laid out, top to bottom. */
    private fun LiveSessionActivity.rows(): List<String> {
        val list = findViewById<RecyclerView>(R.id.rvChat)
        // Only laid-out children are read, so rows scrolled out of view are missing from the
        // result.
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvMessage).text.toString() }
    }

    /**
     * Adds one message from another sender through the manager, as a received one.
     */
    private fun received(text: String, senderId: String = "901") =
        LiveSessionManager.instance().addMessage(Messages(senderId, text, "Asha", MessageType.INCOMING_MESSAGE.ordinal, "1700000000000", false))

    @Test
    fun studentGetsTheIntroThenSendsMessagesThatAreListed() {
        val activity = launch()
        // A student on first load sees the intro with its Got it button, and the input stays
        // hidden until it is dismissed.
        assertTrue(activity.shown(R.id.llLiveClassFirstEmptyCase))
        assertTrue(activity.shown(R.id.btnGotIt))
        assertFalse(activity.shown(R.id.etEmoji))

        activity.view(R.id.btnGotIt).performClick()
        settle()
        assertTrue(activity.shown(R.id.etEmoji))
        assertTrue(activity.shown(R.id.llLiveClassEmpty))

        // A whitespace-only text is not sent, but the field is still cleared.
        activity.send("   ")
        assertEquals(0, LiveSessionManager.instance().messages().size)
        assertEquals("", activity.text(R.id.etEmoji))

        activity.send("Hello class")
        activity.send("Is this recorded?")
        assertEquals(listOf("Hello class", "Is this recorded?"), activity.rows())
        assertEquals("", activity.text(R.id.etEmoji))
        assertTrue(activity.shown(R.id.rvChat))
        assertFalse(activity.shown(R.id.llLiveClassEmpty))
        // The sent message carries this user's id and is public.
        val sent = LiveSessionManager.instance().messages().last()
        assertEquals(LiveSessionManager.instance().userId(), sent.senderId)
        assertFalse(sent.isPrivate)
    }

    @Test
    fun emptyChatShowsTheIntroOnlyOnceAndNeverToTutors() {
        // With the intro already seen, only the plain empty state shows.
        val again = launch(introSeen = true)
        assertTrue(again.shown(R.id.llLiveClassEmpty))
        assertFalse(again.shown(R.id.llLiveClassFirstEmptyCase))
        assertTrue(again.shown(R.id.etEmoji))
        // The session is ended here so the tutor's launch starts from an empty one.
        LiveSessionManager.end()

        val tutor = launch(AppConstants.UserType.TUTOR.value)
        assertFalse(tutor.shown(R.id.llLiveClassFirstEmptyCase))
        assertFalse(tutor.shown(R.id.btnGotIt))
        assertTrue(tutor.shown(R.id.etEmoji))
    }

    @Test
    fun blockedStudentGetsTheBlockedPanelAndDisabledChatLocksTheInput() {
        val activity = launch(introSeen = true)
        val me = LiveSessionManager.instance().userId()
        // Metadata whose blocked list holds this user's id switches the input to the blocked
        // panel.
        LiveSessionManager.instance().onMetaData(HMSMetaDataValues(blocked = arrayListOf(me)))
        settle()
        assertTrue(activity.shown(R.id.blockedPanel))
        assertFalse(activity.shown(R.id.etEmoji))

        // With chat off, the panel stays, now showing the chat-disabled text, and the send button
        // is disabled.
        LiveSessionManager.instance().onMetaData(HMSMetaDataValues(chat = false))
        settle()
        assertTrue(activity.shown(R.id.blockedPanel))
        assertEquals(activity.getString(R.string.chat_disabled), activity.text(R.id.tvBlockedMessage))
        assertFalse(activity.view(R.id.ibSend).isEnabled)

        LiveSessionManager.instance().onMetaData(HMSMetaDataValues(chat = true))
        settle()
        assertFalse(activity.shown(R.id.blockedPanel))
        assertTrue(activity.shown(R.id.etEmoji))
        assertTrue(activity.view(R.id.ibSend).isEnabled)
    }

    @Test
    fun pinnedMessageShowsItsTimeWrittenOrFromMillis() {
        val activity = launch(introSeen = true)
        // A time given as text is shown as written.
        LiveSessionManager.instance().onMetaData(HMSMetaDataValues(pin = HMSMetaDataValues.Pin("Test at 5", "10:30 AM")))
        settle()
        assertTrue(activity.shown(R.id.containerPinnedChats))
        assertEquals("Test at 5", activity.text(R.id.tvPinnedMessage))
        assertEquals("10:30 AM", activity.text(R.id.tvTimeStamp))

        val millis = 1_700_000_000_000L
        // A time given as millis is formatted with DateUtils.timeFormat.
        LiveSessionManager.instance().onMetaData(HMSMetaDataValues(pin = HMSMetaDataValues.Pin("Break", millis.toString())))
        settle()
        assertEquals("Break", activity.text(R.id.tvPinnedMessage))
        assertEquals(DateUtils.formatter.format(millis, DateUtils.timeFormat), activity.text(R.id.tvTimeStamp))
    }

    @Test
    fun messagesArrivingWhileScrolledUpAreCountedUpTo99Plus() {
        val activity = launch(introSeen = true)
        // Thirty rows give the list enough content to scroll.
        repeat(30) { received("Earlier $it") }
        settle()
        val list = activity.findViewById<RecyclerView>(R.id.rvChat)
        assertFalse(activity.shown(R.id.tvUnreadCount))

        // Scrolling away from the bottom is what makes newly arriving messages count as unread.
        list.smoothScrollToPosition(0)
        settle()
        assertTrue(activity.shown(R.id.btnScrollToBottom))
        received("New one")
        settle()
        assertEquals("1", activity.text(R.id.tvUnreadCount))
        // The new message does not pull the list down: the oldest row stays laid out.
        assertTrue(activity.rows().contains("Earlier 0"))

        // 1 + 99 = 100 unread messages, which is shown capped as "99+".
        repeat(99) { received("More $it") }
        settle()
        assertEquals("99+", activity.text(R.id.tvUnreadCount))
    }
}
