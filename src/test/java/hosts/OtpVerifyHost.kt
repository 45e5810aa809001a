package hosts

import app.callback.ui.CallbackRequestDialog
import app.otpverify.OtpVerifyBottomSheet
import callbacks.OtpSheetCallback
import co.classplus.app.ClassplusApplication

/**
 * Shows the OTP sheet as the sign-in screen would. Extras: mobile (default a 9-digit number;
 * empty for the email path), email, loginSource. What the callback hears is the host's text.
 */
class OtpVerifyHost : ListenerHost(), OtpSheetCallback {

    /**
     * An empty mobile extra takes the email path.
     */
    override fun createContent() = OtpVerifyBottomSheet(
        // The Dagger-made factory, taken from a dialog the component injects (it has no getter).
        CallbackRequestDialog().also { (application as ClassplusApplication).appComponent.inject(it) }.viewModelFactory,
        extra("email", "asha.verma@example.com"),
        this,
        extra("loginSource", "otp"),
        extra("mobile", "912345678")
    )

    /**
     * Each verification is added to events and shown as the host's text.
     */
    override fun onMobileVerified() = heard("mobile verified")
    override fun onEmailVerified() = heard("email verified")
}
