/*
 * Gives dialogs the injected view model factory, the Dagger component taken from the application
 * object, and the MvpView loading and message calls, all forwarded to one ScreenFeedback.
 * Subclasses inject through activityComponent first, then ask createFactory for their view models.
 */
package core

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.di.AppComponent
import base.MvpView
import co.classplus.app.ClassplusApplication
import co.classplus.app.ui.base.ScreenFeedback
import common.ViewModelFactory
import javax.inject.Inject

/** Base of the app's dialogs: Dagger, the view model factory and what MvpView offers. */
open class BaseDialogFragment : DialogFragment(), MvpView {

    /**
     * Subclasses must inject through activityComponent before calling createFactory, or this
     * lateinit read throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * The lambda looks up the activity at each call rather than once at construction.
     */
    private val feedback = ScreenFeedback { activity }

    /**
     * requireActivity throws when the dialog is not attached to an activity.
     */
    val activityComponent: AppComponent
        get() = (requireActivity().application as ClassplusApplication).appComponent

    fun createFactory(): ViewModelProvider.Factory = viewModelFactory

    override fun showLoading() = feedback.showLoading()

    override fun hideLoading() = feedback.hideLoading()

    override fun showMessage(resId: Int) = feedback.showMessage(getString(resId))

    override fun showMessage(message: String?) = feedback.showMessage(message)

    override fun showRetry(message: String?, retry: () -> Unit) = feedback.showRetry(message, retry)

    override fun onDestroyView() {
        // Hides any loading indicator this dialog started before its view goes.
        feedback.hideLoading()
        super.onDestroyView()
    }
}
