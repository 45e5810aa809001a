package callbacks

/** Told by the OTP sheet which target the user has verified; the sheet is closed by then. */
interface OtpSheetCallback {
    /**
     * The sheet is already closed when this runs, so do not dismiss it here.
     */
    fun onMobileVerified()
    fun onEmailVerified()
}
