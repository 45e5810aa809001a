/*
 * Hosts six dialogs, each as a ListenerHost subclass. Texts come from extras through extra(), with
 * sample defaults. Listener calls go through heard() into events. The confirm dialog is a
 * fragment: it is returned from createContent and shown by HostActivity. The others are plain
 * dialogs built in showDialog, which ListenerHost calls after setting its log view. These are kept
 * in a lateinit field for tests to read, so that field exists only once onCreate has run. Reading
 * it earlier throws UninitializedPropertyAccessException.
 */
package hosts

import android.app.Dialog
import android.content.Intent
import co.classplus.app.data.model.base.Permissions
import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import dialogs.ConfirmDialogFragment
import dialogs.DownloadDialog
import dialogs.ImageDialog
import dialogs.InfoDialog
import dialogs.MessageDialog
import dialogs.PermissionsDialog
import app.listeners.ConfirmListener
import modules.NetworkModule
import java.io.File

/** Extras: left, right, message, detail. */
class ConfirmDialogHost : ListenerHost() {
    override fun createContent() = ConfirmDialogFragment.newInstance(
        extra("left", "Cancel"), extra("right", "Delete"), extra("message", "Delete this test?"), extra("detail", "Students will lose their attempts.")
    ).apply {
        listener = object : ConfirmListener {
            override fun onLeftOptionClick() = heard("left: $leftOption")
            override fun onRightOptionClick() = heard("right: $rightOption")
        }
    }
}

/** Extras: fileName, url (default: the stand-in's /files/{fileName}). */
class DownloadDialogHost : ListenerHost() {
    lateinit var dialog: DownloadDialog
    override fun showDialog() {
        // extra() returns null only if the extra exists but is not a String, since getStringExtra
        // gives null then; the !! turns that case into an exception.
        val name = extra("fileName", "timetable.json")!!
        val url = extra("url", NetworkModule.baseUrl() + "files/" + name)!!
        dialog = DownloadDialog.newInstance(this, name, url, object : DownloadDialog.Listener {
            // The event carries the saved file's path and its length in bytes.
            override fun onSuccess(file: File) = heard("downloaded ${file.path} (${file.length()} bytes)")
            override fun onError(errorMessage: String?, errorCode: Int) = heard("error $errorCode: $errorMessage")
            override fun onCancel() = heard("cancelled")
        })
        dialog.show()
    }
}

/** Extras: screen, paramOne (image URL), paramTwo (target deeplink "SCREEN[,paramOne[,paramTwo]]"). */
class ImageDialogHost : ListenerHost() {
    lateinit var dialog: Dialog
    override fun showDialog() {
        // The default target "SCREEN_TEST_DETAILS,42,Physics" splits into screen, paramOne and
        // paramTwo in ImageDialogTest's format.
        val deeplink = DeeplinkModel().apply {
            screen = extra("screen", "SCREEN_IMAGE_DIALOG")
            paramOne = extra("paramOne", null)
            paramTwo = extra("paramTwo", "SCREEN_TEST_DETAILS,42,Physics")
        }
        dialog = ImageDialog(this, deeplink).apply { show() }
    }

    /**
     * Records each started intent, then calls super. The super call keeps the intent in
     * Robolectric's started-activity queue, which ImageDialogTest reads.
     */
    override fun startActivity(intent: Intent) {
        // The event shows the short class name and the extras' string values sorted by key. With
        // no extras it prints "null", and non-String values print as null.
        heard("opened ${intent.component?.shortClassName} ${intent.extras?.let { e -> e.keySet().sorted().map { e.getString(it) } }}")
        super.startActivity(intent)
    }
}

/** Extras: title, description. */
class InfoDialogHost : ListenerHost() {
    lateinit var dialog: Dialog
    override fun showDialog() {
        dialog = InfoDialog(this, extra("title", "Free test"), extra("description", "Students can attempt it without enrolling.")).apply { show() }
    }
}

/** Extras: title, description, button. */
class MessageDialogHost : ListenerHost() {
    lateinit var dialog: Dialog
    override fun showDialog() {
        dialog = MessageDialog(this, android.R.drawable.ic_dialog_info, extra("title", "Test published")!!,
            extra("description", "Your students can now attempt it.")!!, extra("button", "Okay")!!,
            object : MessageDialog.Listener {
                override fun onButtonClick() = heard("button")
            }, false).apply { show() }
    }
}

/** Extras: title. */
class PermissionsDialogHost : ListenerHost() {
    lateinit var dialog: Dialog
    override fun showDialog() {
        // A fixed two-entry list in this order; SimpleDialogsTest expects exactly these rows.
        val permissions = arrayListOf(
            Permissions(android.R.drawable.ic_menu_camera, "Camera", "To scan answer sheets"),
            Permissions(android.R.drawable.ic_menu_save, "Storage", "To keep downloaded files")
        )
        dialog = PermissionsDialog(this, extra("title", "Allow access")!!, permissions, object : PermissionsDialog.Listener {
            override fun onDismiss() = heard("dismissed")
            override fun onAccept() = heard("accepted")
        }).apply { show() }
    }
}
