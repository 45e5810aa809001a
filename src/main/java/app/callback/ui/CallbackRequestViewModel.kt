/*
 * Holds the phone number to send and posts it as a callback request with the access token, running
 * on the io scheduler and delivering on the ui scheduler. Each request first posts loading, then
 * success with the response data or an error, to one LiveData that the dialog observes. Navigator
 * calls are delegated to the injected base helper, which receives this instance as its navigator
 * during construction.
 */
package app.callback.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.classplus.app.data.model.callnhelp.CallbackRequestData
import co.classplus.app.data.model.callnhelp.CallbackRequestResponse
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BaseViewModel as BaseViewModelHelper
import common.ApiError
import base.BaseNavigator as BaseViewModelContract
import common.Resource
import data.DataManager
import io.reactivex.disposables.CompositeDisposable
import json.JsonObjectBuilder
import scheduler.SchedulerProvider
import javax.inject.Inject

class CallbackRequestViewModel @Inject constructor(
    private val dataManager: DataManager,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val base: BaseViewModelHelper
) : ViewModel(), BaseViewModelContract by base {

    companion object {}

    /**
     * Must be set before requestCallback, because buildRequestBody reads it. The dialog's text
     * watcher sets it.
     */
    lateinit var phoneNo: String

    init {
        base.setNavigator(this)
    }

    private val mutableCallbackResult = MutableLiveData<Resource<CallbackRequestData>>()
    val callbackResult: LiveData<Resource<CallbackRequestData>>
        get() = mutableCallbackResult

    private fun buildRequestBody() = JsonObjectBuilder().apply {
        putString("phoneNo", phoneNo)
    }


    /**
     * Only the callback tag re-runs the request; any other tag is ignored.
     */
    fun retryIfApi(apiTag: String) {
        when (apiTag) {
            "CALLBACK_REQUEST_API" -> {
                requestCallback()
            }
        }
    }

    fun requestCallback() {
        // Loading is set synchronously before subscribing, so observers see it ahead of the
        // result.
        mutableCallbackResult.value = Resource.loading()
        compositeDisposable.add(
            dataManager.postCallbackRequest(dataManager.accessToken, buildRequestBody())
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    {
                        onCallbackResponse(it)
                    }, {
                        onCallbackError(it)
                    }
                )

        )
    }

    private fun onCallbackError(t: Throwable) {
        // A throwable that isn't a RetrofitException becomes an ApiError wrapping null.
        mutableCallbackResult.value = Resource.error(ApiError(t as? RetrofitException))
    }

    private fun onCallbackResponse(callbackRequestResponse: CallbackRequestResponse?) {
        // A null response or null data is treated as a failure and posted as a plain Error rather
        // than an ApiError.
        callbackRequestResponse?.data?.let { data ->
            mutableCallbackResult.value = Resource.success(data)
        } ?: kotlin.run {
            mutableCallbackResult.value = Resource.error(Error("Error Occurred"))
        }
    }
}
