package dialogs

import android.app.Activity
import android.content.Intent
import android.os.Looper
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Starts [host] as the screen that shows a dialog would, with string or boolean extras. */
fun <T : Activity> launch(host: Class<T>, vararg extras: Pair<String, Any>): T {
    val intent = Intent(RuntimeEnvironment.getApplication(), host)
    // Booleans stay booleans. Every other value is sent as its string.
    extras.forEach { (name, value) -> if (value is Boolean) intent.putExtra(name, value) else intent.putExtra(name, value.toString()) }
    return Robolectric.buildActivity(host, intent).setup().get().also { idle() }
}

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Runs the main looper until [done] holds (background work posts its results there). */
fun waitFor(done: () -> Boolean) {
    // Gives up after 10 seconds.
    val end = System.currentTimeMillis() + 10_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        idle()
        // Gives background threads time to post before the looper is run again.
        Thread.sleep(10)
    }
}
