package chatcontacts

import co.classplus.app.data.model.chat.ChatContact

import java.util.ArrayList

import common.BaseView

/**
 * Screen contract for showing chat contacts; the loading and error methods come from BaseView.
 */
interface ChatContactsView : BaseView {
    fun showContacts(contacts: ArrayList<ChatContact>)
}
