/*
 * Gives activities the application's Dagger component and implements the shown MvpView calls by
 * forwarding them to one ScreenFeedback. String resources are resolved here, and loading is hidden
 * in onDestroy.
 */
package co.classplus.app.ui.base

import androidx.appcompat.app.AppCompatActivity
import app.di.AppComponent
import base.MvpView
import co.classplus.app.ClassplusApplication

/** Base of the app's activities: the Dagger component and what MvpView offers a presenter. */
open class BaseActivity : AppCompatActivity(), MvpView {

    /**
     * ScreenFeedback is given a lambda returning this activity rather than the activity itself.
     */
    private val feedback = ScreenFeedback { this }

    /**
     * Read on every access from ClassplusApplication, so the component is shared app-wide and not
     * per activity.
     */
    val activityComponent: AppComponent get() = (application as ClassplusApplication).appComponent

    override fun showLoading() = feedback.showLoading()

    override fun hideLoading() = feedback.hideLoading()

    /**
     * The resource id is resolved to text here, so feedback receives only strings.
     */
    override fun showMessage(resId: Int) = feedback.showMessage(getString(resId))

    override fun showMessage(message: String?) = feedback.showMessage(message)

    override fun showRetry(message: String?, retry: () -> Unit) = feedback.showRetry(message, retry)

    override fun onDestroy() {
        // Loading is hidden before super.onDestroy runs, while the activity is still alive.
        feedback.hideLoading()
        super.onDestroy()
    }
}
