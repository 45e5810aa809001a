/*
 * Lists permissions under a title, with an accept button and a dismiss text, handing the list to
 * PermissionsAdapter. Each of the two controls notifies the optional listener and then dismisses.
 * @JvmOverloads generates Java constructors for the trailing defaults, so callers may omit title,
 * list, listener and cancelable.
 */
package dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.R
import co.classplus.app.data.model.base.Permissions

class PermissionsDialog @JvmOverloads constructor(
        context: Context,
        var titleText: String = "",
        var permissions: ArrayList<Permissions>? = ArrayList(),
        var listener: Listener? = null,
        val cancelable: Boolean = true
) : Dialog(context) {

    /**
     * Looked up in onCreate and null before it runs.
     */
    var titleView: TextView? = null
    var permissionsList: RecyclerView? = null
    var acceptButton: Button? = null
    var dismissView: TextView? = null

    interface Listener {
        fun onDismiss()
        fun onAccept()
    }

    /**
     * The listener runs while the dialog is still showing, before dismiss.
     */
    private fun onDismissClicked(view: View) {
        listener?.onDismiss()
        dismiss()
    }

    private fun onAcceptClicked(view: View) {
        listener?.onAccept()
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_fragment_permmsions)
        titleView = findViewById(R.id.tv_title)
        dismissView = findViewById(R.id.tv_dismiss)
        acceptButton = findViewById(R.id.btn_accept)
        permissionsList = findViewById(R.id.rv_permission)

        window?.setBackgroundDrawableResource(android.R.color.transparent)

        // Defaults to true, letting back press and outside touch close the dialog without
        // notifying the listener.
        setCancelable(cancelable)

        titleView?.text = titleText

        // A null permissions list gives the adapter zero rows.
        permissionsList?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = PermissionsAdapter(permissions)
        }

        dismissView?.setOnClickListener { onDismissClicked(it) }
        acceptButton?.setOnClickListener { onAcceptClicked(it) }

    }
}
