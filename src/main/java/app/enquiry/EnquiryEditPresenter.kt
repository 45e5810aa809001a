/*
 * Sends an edited enquiry to the server and reports the result to the attached view. editEnquiry
 * shows loading, builds a JSON body from the enquiry, runs the update on the io scheduler and
 * delivers the result on the ui scheduler, adding the subscription to the shared composite
 * disposable. On success the view gets a message and the enquiry back. On a RetrofitException the
 * enquiry and tutor id are packed into a Bundle tagged API_EDIT_ENQUIRY for handleError, and
 * retryApiCall later unpacks that same bundle to repeat the edit.
 */
package app.enquiry

import android.os.Bundle
import json.JsonObjectBuilder
import co.classplus.app.R
import co.classplus.app.data.model.base.BaseResponseModel
import co.classplus.app.data.model.enquiry.Enquiry
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BasePresenter
import co.classplus.app.utils.AppConstants
import javax.inject.Inject
import data.DataManager
import scheduler.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable

class EnquiryEditPresenter<V : EnquiryEditView> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable),
        EnquiryEditPresenterContract<V> {

    /**
     * These keys and the tag are shared by handleEditError, which writes the retry bundle, and
     * retryApiCall, which reads it back, so they must stay in step.
     */
    companion object {
        private const val ENQUIRY_CARETAKER_TUTOR_ID = "ENQUIRY_CARETAKER_TUTOR_ID"
        private const val PARAM_ENQUIRY = "param_enquiry"
        private const val API_EDIT_ENQUIRY = "Edit_Enquiry_API"
    }

    override fun getTutorId(): Int {
        // Any user type other than tutor gets -1, which editEnquiry turns into a null tutor
        // parameter.
        return if (dataManager.userType == AppConstants.UserType.TUTOR.value) dataManager.tutorId else -1
    }

    override fun retryApiCall(bundle: Bundle?, tag: String?) {
        // Only edit requests are retried, and a bundle without the enquiry parcel does nothing; a
        // missing tutor id reads as 0, the Bundle.getInt default.
        if(API_EDIT_ENQUIRY == tag && bundle != null){
            val tutorId = bundle.getInt(ENQUIRY_CARETAKER_TUTOR_ID)
            bundle.getParcelable<Enquiry>(PARAM_ENQUIRY)?.let { enquiry -> editEnquiry(enquiry, tutorId) }
        }
    }

    override fun editEnquiry(enquiry: Enquiry, tutorId: Int) {
        mvpView.showLoading()
        compositeDisposable.add(
                dataManager.updateEnquiry(
                        dataManager.accessToken,
                        enquiry.id,
                        buildEnquiryParams(enquiry),
                        if (tutorId == -1) null else tutorId
                )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    handleEditSuccess(enquiry, it)
                }, {
                    handleEditError(enquiry, tutorId, it)
                })
        )
    }

    /**
     * Every field is sent on each edit, not just changed ones; putString and putNullable get string and
     * boolean values respectively.
     */
    private fun buildEnquiryParams(enquiry: Enquiry): JsonObjectBuilder {
        return JsonObjectBuilder().apply {
            putString("name", enquiry.name)
            putString("mobile", enquiry.mobile)
            putString("subject", enquiry.subject)
            putString("assignedLead", enquiry.assignedLead)
            putString("source", enquiry.source)
            putString("notes", enquiry.notes)
            putString("createdAt", enquiry.createdAt)
            putNullable("sendSMS", enquiry.sendSms)
        }
    }

    private fun handleEditSuccess(enquiry: Enquiry, response: BaseResponseModel) {
        // The request may finish after the view has detached, so no view call is made then.
        if (!isViewAttached) return
        mvpView.hideLoading()
        mvpView.showMessage(R.string.enquiry_editing_success_msg)
        // The locally edited enquiry is handed back; nothing from the response is read.
        mvpView.onEnquiryUpdated(enquiry)
    }

    private fun handleEditError(enquiry: Enquiry, tutorId: Int, throwable: Throwable) {
        if (!isViewAttached) return
        mvpView.hideLoading()
        val bundle = Bundle().apply {
            putParcelable(PARAM_ENQUIRY,enquiry)
            putInt(ENQUIRY_CARETAKER_TUTOR_ID,tutorId)
        }
        // Only RetrofitException reaches handleError with the retry bundle; any other throwable
        // ends here after the loader is hidden.
        when(throwable) {
            is RetrofitException -> handleError(throwable, bundle, API_EDIT_ENQUIRY)
        }
    }


}
