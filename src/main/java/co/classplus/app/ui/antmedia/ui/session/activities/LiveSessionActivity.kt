/*
 * Sets up the live class screen. After injection it gives the shared LiveSessionManager the user
 * and the watch mode, hands the legacy-chat flag to the view model, and then lets view-model
 * LiveData drive the chat panel's visibility and the keyboard. The chat itself lives in a
 * ChatFragment added on first creation, and the shared session is ended only when the activity
 * finishes.
 */
package co.classplus.app.ui.antmedia.ui.session.activities

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelProvider
import co.classplus.app.R
import co.classplus.app.ui.base.BaseActivity
import com.vanniktech.emoji.EmojiManager
import com.vanniktech.emoji.google.GoogleEmojiProvider
import common.ViewModelFactory
import data.DataManager
import live.chat.ChatFragment
import session.LiveSessionManager
import viewmodel.LiveSessionViewModel
import javax.inject.Inject

/**
 * A live class as the signed-in user joins it. Here it shows the class chat panel; the class's
 * video and its real-time transport are outside this app.
 * Extras: [EXTRA_LEGACY_CHAT] (the older chat, without pins or private chat) and
 * [EXTRA_LIVE_SESSION_MODE] (students watch without typing).
 */
class LiveSessionActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var dataManager: DataManager

    /**
     * ViewModelProvider(this) uses getDefaultViewModelProviderFactory, so this view model comes
     * from the injected factory. It must not be read before injection in onCreate.
     */
    private val viewModel by lazy { ViewModelProvider(this)[LiveSessionViewModel::class.java] }

    /** The screen's panels take their activity-scoped view models from the app's factory. */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory = viewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so viewModelFactory is already set when restored
        // fragments ask for activity-scoped view models during it.
        activityComponent.injectLiveSessionActivity(this)
        // emojiInstalled lives in the companion, so EmojiManager.install runs once per process
        // rather than once per activity. It runs before setContentView inflates the layout.
        if (!emojiInstalled) {
            EmojiManager.install(GoogleEmojiProvider())
            emojiInstalled = true
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_live_session)

        val session = LiveSessionManager.instance()
        // userId is passed as text, and a null userName becomes the empty string.
        session.setUser(dataManager.userId.toString(), dataManager.userName.orEmpty())
        // Both extras default to false when the intent lacks them, giving the newer chat in the
        // normal mode.
        session.liveSessionMode().set(intent.getBooleanExtra(EXTRA_LIVE_SESSION_MODE, false))
        viewModel.setLegacyChat(intent.getBooleanExtra(EXTRA_LEGACY_CHAT, false))

        val chatContainer = findViewById<View>(R.id.flChatContainer)
        val openChat = findViewById<View>(R.id.btnOpenChat)
        // The button only asks the view model to show the panel; the observer below performs the
        // actual visibility change.
        openChat.setOnClickListener { viewModel.showChatPanel() }
        // The panel and its open button are always opposite: when the panel is hidden the button
        // shows, and when it is visible the button is gone.
        viewModel.chatPanelHiddenLiveData().observe(this) { hidden ->
            chatContainer.visibility = if (hidden) View.GONE else View.VISIBLE
            openChat.visibility = if (hidden) View.VISIBLE else View.GONE
        }
        // When input goes inactive the keyboard is closed and focus is cleared; an active value
        // does nothing here.
        viewModel.inputActiveLiveData().observe(this) { active ->
            if (!active) hideKeyboard()
        }
        // On recreation the fragment manager restores the existing ChatFragment, and replacing
        // again would discard it for a fresh one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.flChatContainer, ChatFragment.newInstance())
                .commit()
        }
    }

    private fun hideKeyboard() {
        // With no focused view there is no window token to close the keyboard from, so it returns
        // early.
        val focused = currentFocus ?: return
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(focused.windowToken, 0)
        // Clearing focus stops the focused field from reopening the keyboard.
        focused.clearFocus()
    }

    override fun onDestroy() {
        super.onDestroy()
        // isFinishing is false on a configuration change, so the shared session survives rotation
        // and ends only when the screen really closes.
        if (isFinishing) LiveSessionManager.end()
    }

    companion object {
        const val EXTRA_LEGACY_CHAT = "extra_legacy_chat"
        const val EXTRA_LIVE_SESSION_MODE = "extra_live_session_mode"
        /**
         * Per-process flag guarding the single EmojiManager.install call.
         */
        private var emojiInstalled = false
    }
}
