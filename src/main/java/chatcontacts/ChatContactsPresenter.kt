/*
 * Fetches the chat contact list for an attached MVP view: it shows loading and calls DataManager
 * on the io scheduler. On the ui scheduler it then hides loading and either shows the contacts or
 * reports the error under the Chat_Contacts_API tag, which retryApiCall uses to fetch again.
 */
package chatcontacts

import android.os.Bundle

import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BasePresenter

import javax.inject.Inject

import data.DataManager
import scheduler.SchedulerProvider

class ChatContactsPresenter<V : ChatContactsView> @Inject constructor(dataManager: DataManager, schedulerProvider: SchedulerProvider, compositeDisposable: io.reactivex.disposables.CompositeDisposable) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), ChatContactsMvpPresenter<V> {

    override fun fetchChatContacts() {
        getMvpView().showLoading()
        getCompositeDisposable().add(getDataManager().getChatContacts(getDataManager().getAccessToken()).subscribeOn(getSchedulerProvider().io()).observeOn(getSchedulerProvider().ui()).subscribe(
            { chatContactApiModel ->
                if (isViewAttached()) {
                    // Reached only while a view is attached, so a response that arrives after
                    // detach is dropped.
                    getMvpView().hideLoading()
                    getMvpView().showContacts(chatContactApiModel.contacts)
                }
            }, { e ->
                if (isViewAttached()) {
                    getMvpView().hideLoading()
                    if (e is RetrofitException) {
                        handleError(e, null, "Chat_Contacts_API")
                    }
                }
            }
        ))
    }

    /**
     * Any other tag is ignored.
     */
    override fun retryApiCall(bundle: Bundle?, tag: String?) {
        if (tag == "Chat_Contacts_API") {
            fetchChatContacts()
        }
    }

    companion object
}
