package co.classplus.app.ui.base

import android.os.Bundle
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import co.classplus.app.data.model.login_signup_otp.OrganizationDetails
import co.classplus.app.data.network.retrofit.RetrofitException
import data.DataManager
import base.BaseNavigator
import javax.inject.Inject

/** The signed-in user as a view model's screen reads it. */
class UserDetails(val mobile: String)

/** A failed call as the screen shows it: the server's message, and the bundle and tag a retry repeats it with. */
class FailedCall(val message: String?, val bundle: Bundle?, val tag: String?)

/**
 * The helper every view model holds (injected, not a superclass): the session's organisation and
 * user, and failed calls kept with their (bundle, tag) until the screen's retry sends them back to
 * the view model registered with [setNavigator].
 */
class BaseViewModel @Inject constructor(private val dataManager: DataManager) : BaseNavigator {

    /**
     * Stays null until setNavigator is called; only the last view model registered receives
     * retries.
     */
    private var navigator: BaseNavigator? = null

    /**
     * Holds only the latest failure; a new one replaces it.
     */
    private val failedCallData = MutableLiveData<FailedCall>()

    override val failedCall: LiveData<FailedCall>
        get() = failedCallData

    fun setNavigator(navigator: BaseNavigator) {
        this.navigator = navigator
    }

    override fun getOrganizationDetails(): OrganizationDetails? = dataManager.getOrganizationDetails()

    /**
     * A missing mobile number becomes an empty string.
     */
    override fun getUserDetails() = UserDetails(dataManager.getUserMobile().orEmpty())

    override fun handleError(error: RetrofitException?, bundle: Bundle?, tag: String?) {
        // An empty server message is kept as null, the same as no message.
        val failed = FailedCall(error?.errorMessage?.takeIf { it.isNotEmpty() }, bundle, tag)
        // Set at once on the main thread, so two failures in a row both reach the screen.
        if (Looper.myLooper() == Looper.getMainLooper()) failedCallData.value = failed else failedCallData.postValue(failed)
    }

    override fun handleResult(bundle: Bundle?, tag: String?) {
        // Does nothing when no navigator has been registered.
        navigator?.onRetry(bundle, tag)
    }
}
