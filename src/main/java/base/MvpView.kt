package base

import androidx.annotation.StringRes

/** What every screen driven by a presenter offers it. */
interface MvpView {
    fun showLoading()
    fun hideLoading()
    /**
     * Must be a string resource: the base screens resolve it with getString.
     */
    fun showMessage(@StringRes resId: Int)
    fun showMessage(message: String?)
    /** Shows a failed call's message with a retry action that runs [retry]. */
    fun showRetry(message: String?, retry: () -> Unit)
}
