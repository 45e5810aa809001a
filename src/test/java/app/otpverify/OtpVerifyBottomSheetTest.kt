/*
 * Exercises OtpVerifyBottomSheet as opened by OtpVerifyHost. Opening the sheet sends a code
 * request for the test mobile; the user then types a code and taps verify, and the sheet either
 * reports to host.events or closes. openSheet launches the host, waits for the generate call and
 * keeps the sheet's view for the helpers. The valid code is read back from the backend with
 * otpCode, and the main looper's clock is advanced by hand to drive the resend countdown.
 */
package app.otpverify

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import backend.otpCode
import co.classplus.app.R
import hosts.OtpVerifyHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testsupport.AppTestEnv
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class OtpVerifyBottomSheetTest {

    /**
     * The subtitle shows this number as "91******8": the two leading digits and the last one stay,
     * and the six between them become stars.
     */
    private val mobile = "912345678"
    private lateinit var host: OtpVerifyHost
    private lateinit var view: View

    @Before
    fun openSheet() {
        AppTestEnv.start()
        AppTestEnv.seedSession()
        host = Robolectric.buildActivity(OtpVerifyHost::class.java).setup().get()
        AppTestEnv.awaitIdle()
        view = sheet()!!.requireView()
    }

    /**
     * singleOrNull gives null once the sheet has been dismissed, which is how the tests check that
     * it closed.
     */
    private fun sheet() = host.supportFragmentManager.fragments.singleOrNull { it is OtpVerifyBottomSheet }
    private fun <T : View> v(id: Int): T = view.findViewById(id)
    private fun otpRequests(path: String) = AppTestEnv.backend.requests.filter { it.path == path }

    /**
     * Verify is a click on the layout row. awaitIdle lets the verify call answer before anything
     * is asserted.
     */
    private fun enterAndVerify(code: String) {
        v<EditText>(R.id.etEnterOtp).setText(code)
        v<View>(R.id.llVerifyOtp).performClick()
        AppTestEnv.awaitIdle()
    }

    @Test
    fun loggedCodeVerifiesTheMaskedMobileAndClosesTheSheet() {
        assertEquals("Enter the OTP sent to 91******8 for verification", v<TextView>(R.id.tvSubtitle).text.toString())
        val generate = otpRequests("v2/otp/generate").single().json!!
        assertEquals(mobile, generate.get("mobile").asString)
        assertEquals(77, generate.get("orgId").asInt)
        assertEquals("IN", generate.get("countryExt").asString)
        assertEquals("login", generate.get("eventName").asString)

        v<EditText>(R.id.etEnterOtp).setText("123")
        // A three-digit code leaves verify disabled.
        assertFalse(v<View>(R.id.llVerifyOtp).isEnabled)
        enterAndVerify(AppTestEnv.backend.otpCode(mobile)!!)

        assertEquals(200, otpRequests("v2/users/verify").single().status)
        assertNull(sheet())
        // A successful verify closes the sheet, and the host receives exactly one event.
        assertEquals(listOf("mobile verified"), host.events)
    }

    @Test
    fun resendLinkAppearsWhenTheCountdownEndsAndSendsANewCode() {
        val timer = v<TextView>(R.id.tvResendTimer)
        val resend = v<TextView>(R.id.tvResend)
        // After one simulated second the timer reads 45 s and the resend link stays hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("Resend code in 45 s", timer.text.toString())
        assertEquals(View.GONE, resend.visibility)

        // Forty-five more seconds end the countdown, which hides the timer and shows the resend
        // link.
        repeat(45) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
        assertEquals(View.GONE, timer.visibility)
        assertEquals(View.VISIBLE, resend.visibility)

        resend.performClick()
        AppTestEnv.awaitIdle()
        assertEquals(View.GONE, resend.visibility)
        assertEquals(mobile, otpRequests("v2/otp/retry").single().json!!.get("mobile").asString)

        enterAndVerify(AppTestEnv.backend.otpCode(mobile)!!)
        val sessions = AppTestEnv.backend.data.getAsJsonObject("otp").getAsJsonArray("sessions")
        assertEquals(2, sessions.size())
        // The retry created a second session, and verify must send that newer session's id, the
        // one at index 1.
        assertEquals(sessions[1].asJsonObject.get("sessionId").asLong, otpRequests("v2/users/verify").single().json!!.get("sessionId").asLong)
        assertEquals(listOf("mobile verified"), host.events)
    }

    @Test
    fun wrongCodeShowsTheErrorAndTooManyWrongTriesCloseTheSheet() {
        // Shifts every digit up by one, with 9 wrapping to 0, so 4829 becomes 5930 and no digit
        // matches.
        val wrong = AppTestEnv.backend.otpCode(mobile)!!.map { if (it == '9') '0' else it + 1 }.joinToString("")
        val error = v<View>(R.id.tvErrorInfo)
        val input = v<EditText>(R.id.etEnterOtp)

        enterAndVerify(wrong)
        assertEquals(View.VISIBLE, error.visibility)
        // A wrong code also switches the input's background to the red outline drawable.
        assertEquals(R.drawable.shape_rectangle_red_outline, shadowOf(input.background).createdFromResId)
        // Any edit to the input hides the error again.
        input.append("1")
        assertEquals(View.GONE, error.visibility)

        enterAndVerify(wrong)
        enterAndVerify(wrong)
        // The first two wrong tries answer 400 and keep the sheet open. The third answers 406,
        // which closes the sheet with a toast and sends the host no event.
        assertEquals(listOf(400, 400, 406), otpRequests("v2/users/verify").map { it.status })
        assertNull(sheet())
        assertEquals("Too many wrong attempts, please request a new OTP", ShadowToast.getTextOfLatestToast())
        assertTrue(host.events.isEmpty())
    }
}
