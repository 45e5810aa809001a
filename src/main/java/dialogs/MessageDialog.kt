/*
 * Shows an icon, title, description and one button, all from constructor values, in an untitled
 * transparent dialog. The button dismisses and then notifies the listener; the cancelable argument
 * decides whether back press and outside touch close it.
 */
package dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import co.classplus.app.R

class MessageDialog(
        context: Context,
        var iconRes: Int,
        var titleText: String,
        var descriptionText: String,
        var buttonText: String,
        var listener: Listener,
        private var cancelable: Boolean
) : Dialog(context) {

    interface Listener {
        fun onButtonClick()
    }

    /**
     * Dismisses before notifying, so the listener runs after the dialog is already closing.
     */
    private fun onButtonClicked(view: View) {
        dismiss()
        listener.onButtonClick()
    }

    /**
     * Looks views up in the content view, so it must run after setContentView; onCreate calls it
     * last for that reason.
     */
    fun bindViews() {
        findViewById<ImageView>(R.id.iv_dialog_top).setImageResource(iconRes)
        findViewById<TextView>(R.id.tv_dialog_title).text = titleText
        findViewById<TextView>(R.id.tv_dialog_description).text = descriptionText
        findViewById<Button>(R.id.btn_done).text = buttonText

        findViewById<Button>(R.id.btn_done).setOnClickListener { onButtonClicked(it) }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_message_image_button)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        setCancelable(cancelable)
        bindViews()
    }
}
