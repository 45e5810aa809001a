package co.classplus.app.data.model.login_signup_otp

/** The answer to an OTP generate or retry call: the OTP session that verify calls refer to. */
data class GenerateOtpResponse(val sessionId: Long = 0L)
