/*
 * Shows the signed-in user's chat contacts. On create it injects the presenter, attaches this
 * screen and asks for contacts. The presenter's showContacts answer then replaces the adapter's
 * rows and sets the empty-state text's visibility.
 */
package co.classplus.app.ui.common.chat.contacts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chatcontacts.ChatContactsMvpPresenter
import chatcontacts.ChatContactsView
import co.classplus.app.R
import co.classplus.app.data.model.chat.ChatContact
import co.classplus.app.ui.base.BaseActivity
import extensions.toVisibility
import javax.inject.Inject

/** Lists the people the signed-in user can chat with. */
class ChatContactsActivity : BaseActivity(), ChatContactsView {

    @Inject
    lateinit var presenter: ChatContactsMvpPresenter<ChatContactsView>

    private val adapter = ChatContactsAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat_contacts)
        // Runs before presenter is read below, since reading the lateinit field earlier throws.
        activityComponent.injectChatContactsActivity(this)
        findViewById<RecyclerView>(R.id.rv_contacts).apply {
            layoutManager = LinearLayoutManager(this@ChatContactsActivity)
            adapter = this@ChatContactsActivity.adapter
        }
        presenter.onAttach(this)
        // The view is attached first, so the answer has a screen to reach.
        presenter.fetchChatContacts()
    }

    override fun showContacts(contacts: ArrayList<ChatContact>) {
        adapter.setContacts(contacts)
        // An empty list clears the rows and sets the empty-state text's visibility through
        // toVisibility.
        findViewById<TextView>(R.id.tv_no_contacts).visibility = contacts.isEmpty().toVisibility()
    }

    override fun onDestroy() {
        // Undoes the onAttach from onCreate, before the activity's own teardown.
        presenter.onDetach()
        super.onDestroy()
    }
}

/** Rows of the contacts list: name, and the mobile number under it. */
class ChatContactsAdapter : RecyclerView.Adapter<ChatContactsAdapter.Holder>() {

    private val contacts = ArrayList<ChatContact>()

    /**
     * Copies the items into the adapter's own list, so later changes to the caller's list only
     * show after the next call. notifyDataSetChanged redraws every row.
     */
    fun setContacts(items: List<ChatContact>) {
        contacts.clear()
        contacts.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_chat_contact, parent, false)
    )

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val contact = contacts[position]
        holder.name.text = contact.name
        holder.mobile.text = contact.mobile
        // Visibility is set on every bind, so a recycled row does not keep the visibility it had
        // for its previous contact.
        holder.mobile.visibility = (!contact.mobile.isNullOrEmpty()).toVisibility()
    }

    override fun getItemCount() = contacts.size

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tv_name)
        val mobile: TextView = view.findViewById(R.id.tv_mobile)
    }
}
