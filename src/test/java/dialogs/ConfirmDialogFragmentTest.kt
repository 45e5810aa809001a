/*
 * Opens ConfirmDialogFragment through ConfirmDialogHost with text extras, then checks the texts
 * the dialog shows and the option clicks it passes to the host's event list.
 */
package dialogs

import android.view.View
import android.widget.TextView
import co.classplus.app.R
import hosts.ConfirmDialogHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConfirmDialogFragmentTest {

    /**
     * The extras go to dialogs.launch as strings, and the dialog is found by its fragment tag.
     */
    private fun open(vararg extras: Pair<String, Any>): Pair<ConfirmDialogHost, View> {
        val host = launch(ConfirmDialogHost::class.java, *extras)
        val dialog = host.supportFragmentManager.findFragmentByTag("ConfirmDialogFragment") as ConfirmDialogFragment
        return host to dialog.requireView()
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun showsTextsFromArgumentsAndEachOptionCallsListener() {
        val (host, view) = open("left" to "Keep", "right" to "Remove", "message" to "Remove Ravi?", "detail" to "He leaves the batch.")
        assertEquals(listOf("Remove Ravi?", "He leaves the batch.", "Keep", "Remove"),
            listOf(R.id.tvDialogMessage, R.id.tvDetailMessage, R.id.tvLeftOption, R.id.tvRightOption).map { view.text(it) })
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.tvDetailMessage).visibility)

        view.findViewById<View>(R.id.tvLeftOption).performClick()
        view.findViewById<View>(R.id.tvRightOption).performClick()
        // Each click adds one event naming the side and its label.
        assertEquals(listOf("left: Keep", "right: Remove"), host.events)
    }

    @Test
    fun emptyDetailMessageIsHidden() {
        val (_, view) = open("detail" to "")
        // An empty detail becomes INVISIBLE rather than GONE, so it still takes up space.
        assertEquals(View.INVISIBLE, view.findViewById<View>(R.id.tvDetailMessage).visibility)
    }
}
