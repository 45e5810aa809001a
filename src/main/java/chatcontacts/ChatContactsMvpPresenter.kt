package chatcontacts

import base.MvpPresenter

/** What the chat contacts screen asks of its presenter; a failed fetch is retried by its tag. */
interface ChatContactsMvpPresenter<V : ChatContactsView> : MvpPresenter<V> {
    /**
     * It takes no arguments, so retrying a failure needs only its tag.
     */
    fun fetchChatContacts()
}
