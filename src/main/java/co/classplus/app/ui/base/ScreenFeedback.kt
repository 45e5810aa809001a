/*
 * Shows a non-cancelable loading dialog, short toasts and an indefinite retry snackbar on the
 * activity the supplier returns. The supplier is asked again at each call, and the call does
 * nothing when it returns null.
 */
package co.classplus.app.ui.base

import android.app.Activity
import android.app.ProgressDialog
import android.widget.Toast
import co.classplus.app.R
import com.google.android.material.snackbar.Snackbar

/** The loading indicator, messages and retry offers that the base screens show for MvpView. */
class ScreenFeedback(private val activity: () -> Activity?) {

    private var progress: ProgressDialog? = null

    fun showLoading() {
        val activity = activity() ?: return
        // A call while a dialog is already showing adds no second one, so one hideLoading closes
        // it.
        if (progress?.isShowing == true) return
        progress = ProgressDialog(activity).apply {
            setMessage(activity.getString(R.string.loading))
            setCancelable(false)
            show()
        }
    }

    fun hideLoading() {
        progress?.dismiss()
        progress = null
    }

    fun showMessage(message: String?) {
        val activity = activity() ?: return
        if (!message.isNullOrEmpty()) Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * The snackbar stays until it is dismissed, and its action calls retry.
     */
    fun showRetry(message: String?, retry: () -> Unit) {
        val activity = activity() ?: return
        // A null or empty message falls back to the generic error string.
        val text = if (message.isNullOrEmpty()) activity.getString(R.string.some_error_occurred) else message
        Snackbar.make(activity.findViewById(android.R.id.content), text, Snackbar.LENGTH_INDEFINITE)
            .setAction(R.string.retry) { retry() }
            .show()
    }
}
