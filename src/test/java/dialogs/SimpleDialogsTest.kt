/*
 * Each test launches one host with its texts as extras and reads the views from the dialog's
 * window, not from the host's own content, which is only the event log. It then clicks the
 * dialog's button and checks both what the host heard and that the dialog closed.
 */
package dialogs

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.R
import hosts.InfoDialogHost
import hosts.MessageDialogHost
import hosts.PermissionsDialogHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Info, message and permissions dialogs: texts shown as handed in, buttons call back and close. */
@RunWith(RobolectricTestRunner::class)
class SimpleDialogsTest {

    /**
     * An extension on View, so the same lookup works on the decor view and on a RecyclerView row.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun infoDialogShowsTitleAndDescription() {
        val host = launch(InfoDialogHost::class.java, "title" to "Attempts", "description" to "How often a student may retry.")
        // The dialog draws into its own window, so its views are found through that window's decor
        // view.
        val root = host.dialog.window!!.decorView
        // Comparing whole lists reports every wrong text in one failure.
        assertEquals(listOf("Attempts", "How often a student may retry."), listOf(root.text(R.id.tvTitle), root.text(R.id.tvDescription)))
        root.findViewById<View>(R.id.btnClose).performClick()
        assertFalse(host.dialog.isShowing)
    }

    @Test
    fun messageDialogButtonDismissesAndCallsBack() {
        val host = launch(MessageDialogHost::class.java, "title" to "Saved", "description" to "All done.", "button" to "Great")
        val root = host.dialog.window!!.decorView
        assertEquals(listOf("Saved", "All done.", "Great"),
            listOf(R.id.tv_dialog_title, R.id.tv_dialog_description, R.id.btn_done).map { root.text(it) })
        root.findViewById<View>(R.id.btn_done).performClick()
        // Exactly one event, so the listener was called once for the click.
        assertEquals(listOf("button"), host.events)
        assertFalse(host.dialog.isShowing)
    }

    @Test
    fun permissionsDialogListsEachPermissionAndCallsBack() {
        val host = launch(PermissionsDialogHost::class.java, "title" to "We need access")
        val root = host.dialog.window!!.decorView
        assertEquals("We need access", root.text(R.id.tv_title))
        val list = root.findViewById<RecyclerView>(R.id.rv_permission)
        // Rows must match PermissionsDialogHost's fixed list in order. childCount covers only rows
        // that are laid out, so both rows have to be on screen.
        assertEquals(listOf("Camera: To scan answer sheets", "Storage: To keep downloaded files"),
            (0 until list.childCount).map { list.getChildAt(it) }.map {
                // Each row must also have its icon set.
                assertNotNull(it.findViewById<ImageView>(R.id.iv_permissions).drawable)
                it.text(R.id.tv_permissions_title) + ": " + it.text(R.id.tv_permissions_desc)
            })
        root.findViewById<View>(R.id.btn_accept).performClick()
        assertEquals(listOf("accepted"), host.events)
        assertFalse(host.dialog.isShowing)
    }
}
