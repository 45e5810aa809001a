/*
 * Runs the saved-test sheet twice, each time in a fresh host. With edited false it expects the
 * "saved" title and clicks Done; with edited true it expects the "edited" title and clicks Close.
 * Both buttons report onDoneClicked ("done") and remove the sheet.
 */
package freetest

import android.view.View
import android.widget.TextView
import co.classplus.app.R
import dialogs.idle
import dialogs.launch
import hosts.TestSavedBottomSheetHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TestSavedBottomSheetTest {

    @Test
    fun titleFollowsEditAndBothButtonsCallBack() {
        for ((edited, title, button) in listOf(Triple(false, "Test saved successfully", R.id.btnDone), Triple(true, "Test edited successfully", R.id.btnClose))) {
            // Passed as a Boolean extra, which the host reads with getBooleanExtra.
            val host = launch(TestSavedBottomSheetHost::class.java, "edited" to edited)
            val view = host.supportFragmentManager.fragments.single { it is TestSavedBottomSheet }.requireView()
            assertEquals(title, view.findViewById<TextView>(R.id.tvTitle).text.toString())

            view.findViewById<View>(button).performClick()
            idle()
            assertEquals(listOf("done"), host.events)
            assertTrue(host.supportFragmentManager.fragments.none { it is TestSavedBottomSheet })
        }
    }
}
