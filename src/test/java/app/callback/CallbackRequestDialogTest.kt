/*
 * Robolectric tests of the callback-request dialog, shown inside HostActivity against a Backend
 * that records every request it answers. Each test seeds a session, shows the dialog, clicks
 * btnAction and waits for idle. It then checks the recorded calls to v3/receiveCallBack together
 * with the dialog's views or the latest toast. Each test covers one path: a sent number with the
 * confirmation state and closing, a server rejection of an empty number, and an expired token.
 */
package app.callback

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.callback.ui.CallbackRequestDialog
import backend.Backend
import co.classplus.app.R
import data.AppDataManager
import hosts.HostActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import testsupport.AppTestEnv

@RunWith(RobolectricTestRunner::class)
class CallbackRequestDialogTest {

    private lateinit var backend: Backend

    /**
     * start() runs before seedSession(), and the Backend it returns is the recorder the helpers
     * below filter.
     */
    @Before
    fun setUp() {
        backend = AppTestEnv.start()
        AppTestEnv.seedSession()
    }

    private fun show(): CallbackRequestDialog {
        // EXTRA_FRAGMENT carries the dialog's class name so the host attaches it. The activity is
        // then driven to resumed by setup(), and awaitIdle lets the fragment transaction finish
        // before the lookup, where single() fails on zero or several dialogs.
        val intent = Intent(RuntimeEnvironment.getApplication(), HostActivity::class.java)
            .putExtra(HostActivity.EXTRA_FRAGMENT, CallbackRequestDialog::class.java.name)
        val host = Robolectric.buildActivity(HostActivity::class.java, intent).setup().get()
        AppTestEnv.awaitIdle()
        return host.supportFragmentManager.fragments.filterIsInstance<CallbackRequestDialog>().single()
    }

    /**
     * Views are searched in the dialog's own window; requireDialog() throws if the fragment has no
     * dialog.
     */
    private fun CallbackRequestDialog.view(id: Int) = requireDialog().findViewById<View>(id)
    private fun CallbackRequestDialog.text(id: Int) = (view(id) as TextView).text.toString()

    /**
     * Only this path counts, so other requests the screen makes cannot change the sizes asserted
     * below.
     */
    private fun callbackRequests() = backend.requests.filter { it.path == "v3/receiveCallBack" }

    @Test
    fun theSessionsNumberIsSentAndTheConfirmationShowsItThenOkayCloses() {
        val dialog = show()
        assertEquals("9876543210", dialog.text(R.id.etPhone))
        assertEquals("Call me now", dialog.text(R.id.btnAction))

        dialog.view(R.id.btnAction).performClick()
        AppTestEnv.awaitIdle()

        val request = callbackRequests().single()
        assertEquals("9876543210", request.json!!.get("phoneNo").asString)
        assertEquals("seed-student-token-7f3a", request.header("x-access-token"))
        assertEquals(View.VISIBLE, dialog.view(R.id.clOkay).visibility)
        // isShown is false when clCallMe or any ancestor is not visible, so the request form is
        // out of sight.
        assertFalse(dialog.view(R.id.clCallMe).isShown)
        assertEquals("Callback request received", dialog.text(R.id.tvReceivedHeader))
        assertEquals("Our expert will call you on +IN 9876543210 within 24 hours.", dialog.text(R.id.tvReceivedMsgSubHeader))
        assertEquals("Okay", dialog.text(R.id.btnAction))

        dialog.view(R.id.btnAction).performClick()
        AppTestEnv.awaitIdle()
        assertFalse(dialog.isAdded)
        assertEquals(1, callbackRequests().size)
    }

    @Test
    fun anEmptyNumberShowsTheServersMessage() {
        val dialog = show()
        (dialog.view(R.id.etPhone) as EditText).setText("")
        dialog.view(R.id.btnAction).performClick()
        AppTestEnv.awaitIdle()

        assertEquals(400, callbackRequests().single().status)
        assertEquals("Please enter a valid mobile number", ShadowToast.getTextOfLatestToast())
        assertEquals("Call me now", dialog.text(R.id.btnAction))
    }

    @Test
    fun anAuthErrorIsRetriedOnceThenShown() {
        // The token is written with commit() before the dialog exists, so its first request
        // already carries the expired value. Two 401s mean exactly one retry before the error
        // toast.
        RuntimeEnvironment.getApplication().getSharedPreferences(AppDataManager.PREFS, Context.MODE_PRIVATE).edit()
            .putString(AppDataManager.KEY_ACCESS_TOKEN, "expired-token").commit()
        val dialog = show()
        dialog.view(R.id.btnAction).performClick()
        AppTestEnv.awaitIdle()

        assertEquals(listOf(401, 401), callbackRequests().map { it.status })
        assertEquals("Invalid or expired token", ShadowToast.getTextOfLatestToast())
    }
}
