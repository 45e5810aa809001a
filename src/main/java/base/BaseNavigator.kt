package base

import android.os.Bundle
import androidx.lifecycle.LiveData
import co.classplus.app.data.model.login_signup_otp.OrganizationDetails
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BaseViewModel
import co.classplus.app.ui.base.FailedCall
import co.classplus.app.ui.base.UserDetails

/**
 * What a view model offers its screen and its helper [BaseViewModel]: the session's organisation
 * and user, failed calls kept with their bundle and tag, and the retry of one. The helper
 * implements it; a view model implements it by delegating to its helper (`BaseNavigator by base`),
 * registers itself with [BaseViewModel.setNavigator] and overrides [onRetry] for the calls it can
 * repeat.
 */
interface BaseNavigator {

    /**
     * May be null, unlike getUserDetails, so callers must handle the null.
     */
    fun getOrganizationDetails(): OrganizationDetails?

    fun getUserDetails(): UserDetails

    /** Keeps a failed call's [bundle] and [tag] and offers it to the screen as [failedCall]. */
    fun handleError(error: RetrofitException?, bundle: Bundle?, tag: String?)

    /** The screen's answer to a [FailedCall]: the view model's [onRetry] runs with the same values. */
    fun handleResult(bundle: Bundle?, tag: String?)

    /** The last failed call, for the screen to show with a retry. */
    val failedCall: LiveData<FailedCall>

    /** Repeats the call that failed under [tag] with its [bundle]; a view model without such calls has none to repeat. */
    fun onRetry(bundle: Bundle?, tag: String?) {}
}
