package hosts

import android.os.Bundle
import android.widget.TextView

/**
 * Host of a dialog or sheet that a screen outside this part shows with its texts and listener:
 * texts come from the intent extras (sample values otherwise), and what the listener hears is
 * kept in [events] and shown as the host screen's text.
 */
abstract class ListenerHost : HostActivity() {
    val events = mutableListOf<String>()
    private lateinit var log: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        log = TextView(this).apply { setPadding(32, 32, 32, 32) }
        setContentView(log)
        // showDialog runs after log is set, because heard writes to it.
        if (savedInstanceState == null) showDialog()
    }

    /** Shows a plain (non-fragment) dialog; fragment hosts override [createContent] instead. */
    open fun showDialog() {}

    fun heard(event: String) {
        events += event
        log.text = events.joinToString("\n")
    }

    /**
     * A present extra wins even if its value is null. The default is used only when the key is
     * absent.
     */
    fun extra(name: String, default: String?): String? = if (intent.hasExtra(name)) intent.getStringExtra(name) else default
}
