/*
 * Declares the MVP view callback that receives the fetched chat contacts list.
 */
package chatcontacts

import co.classplus.app.data.model.chat.ChatContact

import java.util.ArrayList

import base.MvpView as BaseView

interface ChatContactsView : BaseView {
    fun showContacts(contacts: ArrayList<ChatContact>)
}
