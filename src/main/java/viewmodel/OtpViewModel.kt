package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.classplus.app.data.model.login_signup_otp.GenerateOtpResponse
import co.classplus.app.data.model.login_signup_otp.OrganizationDetails
import co.classplus.app.data.network.retrofit.RetrofitException
import common.ApiError
import common.Resource
import data.DataManager
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import json.JsonObjectBuilder
import scheduler.SchedulerProvider
import javax.inject.Inject

/**
 * Sends an OTP to a mobile number or an email address and verifies the code the user enters.
 * Generate results go to [generateOtpResult], verify results to [verifyOtpResult]; a failed call
 * carries a [common.ApiError] with the HTTP code and the server's message.
 */
class OtpViewModel @Inject constructor(
    private val dataManager: DataManager,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider
) : ViewModel() {

    /** The signed-in organisation's details; its countryISO is the country of the user's number. */
    val countryDetails: OrganizationDetails?
        get() = dataManager.organizationDetails

    /**
     * Reads the same value as countryDetails.
     */
    val organizationDetails: OrganizationDetails?
        get() = dataManager.organizationDetails

    /** The app's SMS hash; the gateway puts it in the SMS so the app can read the code. */
    private var hashKey: String? = null

    private val generateOtpLiveData = MutableLiveData<Resource<GenerateOtpResponse>>()
    val generateOtpResult: LiveData<Resource<GenerateOtpResponse>>
        get() = generateOtpLiveData

    private val verifyOtpLiveData = MutableLiveData<Resource<JsonObjectBuilder>>()
    val verifyOtpResult: LiveData<Resource<JsonObjectBuilder>>
        get() = verifyOtpLiveData

    fun setHashKey(hashKey: String?) {
        this.hashKey = hashKey
    }

    /** Sends the first OTP to [requestId], a mobile number when [isMobile], else an email. */
    fun initOtpRequest(
        requestId: String?, organizationId: Int?, eventName: String, countryISO: String,
        isMobile: Boolean, loginType: String?
    ) {
        // A first send and a retry build the same body; only the dataManager call differs.
        sendOtp(dataManager.generateOtp(otpBody(requestId, organizationId, eventName, countryISO, isMobile, loginType)))
    }

    /** Sends the OTP again; [mobile] holds the email address when not [isMobile]. */
    fun requestOtp(
        mobile: String?, organizationId: Int?, eventName: String, countryISO: String,
        isMobile: Boolean, loginType: String?
    ) {
        sendOtp(dataManager.retryOtp(otpBody(mobile, organizationId, eventName, countryISO, isMobile, loginType)))
    }

    /**
     * The target goes under "mobile" or "email" depending on isMobile. hashKey is whatever
     * setHashKey last set, and it may be null.
     */
    private fun otpBody(
        target: String?, organizationId: Int?, eventName: String, countryISO: String,
        isMobile: Boolean, loginType: String?
    ) = JsonObjectBuilder()
        .putString(if (isMobile) "mobile" else "email", target)
        .putInt("orgId", organizationId)
        .putString("eventName", eventName)
        .putString("countryExt", countryISO)
        .putString("hashKey", hashKey)
        .putString("loginType", loginType)

    private fun sendOtp(request: Single<GenerateOtpResponse>) {
        // Uses postValue, so this can be called from any thread. If several values are posted
        // before the main thread runs, only the last is delivered, so observers may never see
        // loading.
        generateOtpLiveData.postValue(Resource.loading())
        // Added to compositeDisposable so that onCleared cancels a request still in flight.
        compositeDisposable.add(
            request.subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { generateOtpLiveData.postValue(Resource.success(it)) },
                    { generateOtpLiveData.postValue(Resource.error(ApiError(it as? RetrofitException))) }
                )
        )
    }

    fun verifyMobileOtp(sessionId: Long, otp: String, mobile: String?, countryISO: String) {
        // A mobile verify sends countryExt, while an email verify sends fingerprint instead.
        verify(verifyBody(sessionId, otp).putString("mobile", mobile).putString("countryExt", countryISO))
    }

    fun verifyEmailOtp(sessionId: Long, otp: String, userName: String?, fingerPrint: String) {
        verify(verifyBody(sessionId, otp).putString("email", userName).putString("fingerprint", fingerPrint))
    }

    /** Verifies an email OTP and sends the user's bank details with it. */
    fun verifyEmailOtpWithBank(
        sessionId: Long, otp: String, userName: String?, fingerPrint: String,
        bankDetails: HashMap<String, String>?
    ) {
        val bank = JsonObjectBuilder()
        // A null bankDetails map sends an empty bankDetails object.
        bankDetails?.forEach { (key, value) -> bank.putString(key, value) }
        verify(
            verifyBody(sessionId, otp).putString("email", userName).putString("fingerprint", fingerPrint)
                .putObject("bankDetails", bank)
        )
    }

    private fun verifyBody(sessionId: Long, otp: String) = JsonObjectBuilder()
        .putNullable("sessionId", sessionId)
        .putString("otp", otp)

    /**
     * Shares verifyOtpLiveData with every verify variant, so the latest call's result is the one
     * observers see.
     */
    private fun verify(body: JsonObjectBuilder) {
        verifyOtpLiveData.postValue(Resource.loading())
        compositeDisposable.add(
            dataManager.verifyOtp(body)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { verifyOtpLiveData.postValue(Resource.success(it)) },
                    { verifyOtpLiveData.postValue(Resource.error(ApiError(it as? RetrofitException))) }
                )
        )
    }

    /**
     * After dispose, anything added to compositeDisposable is disposed at once, so no request can
     * start once the ViewModel is cleared.
     */
    override fun onCleared() {
        compositeDisposable.dispose()
        super.onCleared()
    }
}
