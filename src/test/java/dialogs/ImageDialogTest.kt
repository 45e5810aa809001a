/*
 * Checks that tapping the image dialog closes it and starts DeepLinkActivity with the target
 * parsed from extra `paramTwo`, and that the help-chat target and the close button start nothing.
 * Each tap launches a fresh ImageDialogHost. The started intent is then taken from the application
 * shadow and handed to a real DeepLinkActivity, so the parsing and the shown screen name are
 * checked end to end.
 */
package dialogs

import android.view.View
import android.widget.TextView
import co.classplus.app.R
import co.classplus.app.ui.common.deeplink.DeepLinkActivity
import hosts.ImageDialogHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ImageDialogTest {

    /**
     * A getter, so the shadow is looked up again on each use; nextStartedActivity removes the
     * intent it returns from Robolectric's started-activity queue.
     */
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    /**
     * Launches a host whose dialog targets [paramTwo], clicks [viewId] (the image by default) and
     * requires that the dialog is no longer showing.
     */
    private fun tap(paramTwo: String, viewId: Int = R.id.iv_dialog): ImageDialogHost =
        launch(ImageDialogHost::class.java, "paramTwo" to paramTwo).also {
            it.dialog.findViewById<View>(viewId).performClick()
            assertFalse(it.dialog.isShowing)
        }

    @Test
    fun tapOpensDeeplinkScreenParsedFromParamTwo() {
        // Missing parts come back null, e.g. "SCREEN_BATCH,12" gives screen SCREEN_BATCH, paramOne
        // 12 and paramTwo null.
        for ((link, expected) in listOf(
            "SCREEN_BATCH" to listOf("SCREEN_BATCH", null, null),
            "SCREEN_BATCH,12" to listOf("SCREEN_BATCH", "12", null),
            "SCREEN_TEST,7,Physics" to listOf("SCREEN_TEST", "7", "Physics")
        )) {
            tap(link)
            val intent = app.nextStartedActivity
            assertEquals(DeepLinkActivity::class.java.name, intent.component?.className)
            // setup() runs the full lifecycle, so the activity has read the intent and bound its
            // text before the checks.
            val activity = Robolectric.buildActivity(DeepLinkActivity::class.java, intent).setup().get()
            assertEquals(expected, with(activity.deeplink) { listOf(screen, paramOne, paramTwo) })
            assertEquals(expected[0], activity.findViewById<TextView>(R.id.tvDeeplinkScreen).text.toString())
        }
    }

    @Test
    fun helpChatAndCloseOnlyDismiss() {
        tap("SCREEN_HELP_CHAT")
        tap("SCREEN_BATCH", R.id.iv_close)
        // The queue is popped on read, so null here means neither of the two taps above started an
        // activity.
        assertNull(app.nextStartedActivity)
    }
}
