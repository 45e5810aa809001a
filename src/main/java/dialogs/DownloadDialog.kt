/*
 * Downloads a URL into a local file inside a non-cancelable dialog that shows progress. onCreate
 * builds the view, tints the bar's progress layer and calls startDownload, which resolves the
 * target file through DownloadManagerHelper and registers a callback. The callback writes progress
 * into the bar and percentage text, and on completion or failure reports to the Listener and
 * dismisses. The started request is kept in downloadRequest so the cancel button can stop it by
 * its id before reporting onCancel.
 */
package dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import co.classplus.app.R
import co.classplus.app.utils.ImageUtils
import com.thin.downloadmanager.DownloadRequest
import callbacks.DownloadCallback
import helpers.DownloadManagerHelper
import java.io.File

/**
 * The private constructor leaves newInstance as the only way to create the dialog.
 */
class DownloadDialog private constructor(context: Context, private var fileName: String,
                     private var url: String, var listener: Listener) : Dialog(context) {

    /**
     * Stays null when getDownloadFile returns null, since no request is started then.
     */
    private var downloadRequest: DownloadRequest? = null

    companion object Factory {
        fun newInstance(context: Context, fileName: String, url: String, listener: Listener) =
                DownloadDialog(context, fileName, url, listener)
    }

    interface Listener {
        fun onSuccess(file: File)
        fun onError(errorMessage: String?, errorCode: Int)
        fun onCancel()
    }

    /**
     * Dismisses first, cancels the request only if one was started, then reports onCancel in
     * either case.
     */
    private fun onCancelClicked(view: View) {
        dismiss()
        if (downloadRequest != null) {
            val downloadId = downloadRequest!!.downloadId
            DownloadManagerHelper.getDownloadManager().cancel(downloadId)
        }
        listener.onCancel()
    }

    /**
     * Needs the content view, because the progress callback looks up views in it; when no file is
     * resolved nothing starts and the dialog stays at 0% until cancel.
     */
    fun startDownload() {
        val file = DownloadManagerHelper.getDownloadFile(context, fileName)
        if (file != null) {
            downloadRequest = DownloadManagerHelper.download(file, url, object : DownloadCallback {
                // Success reports the same File resolved before the request started.
                override fun onDownloadComplete(request: DownloadRequest?) { // on success
                    listener.onSuccess(file)
                    dismiss()
                }

                // The progress value goes unchanged to the bar and the label, so 42 shows the bar
                // at 42 and the text "42%".
                override fun onProgress(request: DownloadRequest?, totalBytes: Long, downloadedBytes: Long, progress: Int) { // on progress
                    findViewById<ProgressBar>(R.id.dialogProgressBar).progress = progress
                    findViewById<TextView>(R.id.tvPercentage).text = progress.toString() + "%"
                }

                override fun onDownloadFailed(request: DownloadRequest?, errorCode: Int, errorMessage: String?) {
                    // on error
                    listener.onError(errorMessage, errorCode)
                    dismiss()
                }
            })

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView, which is why this call comes
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_download_files)

        window?.setBackgroundDrawableResource(android.R.color.transparent)

        // Back press and outside touch no longer close it; only the cancel button or a finished or
        // failed download does.
        setCancelable(false)

        val progressBar = findViewById<ProgressBar>(R.id.dialogProgressBar)
        // The cast requires the bar's progress drawable to be a LayerDrawable; only its progress
        // layer is tinted, leaving the background layer unchanged.
        val drawable = progressBar.progressDrawable as LayerDrawable
        val progressDrawable = drawable.findDrawableByLayerId(android.R.id.progress)
        ImageUtils.setDrawableColor(progressDrawable, ContextCompat.getColor(context, R.color.progress_front))

        findViewById<TextView>(R.id.tvCancel).setOnClickListener { v: View -> onCancelClicked(v) }


        // Shown until the first progress callback arrives.
        findViewById<TextView>(R.id.tvPercentage).text = "0%"

        // Started last so every view the callback writes to already exists.
        startDownload()
    }
}
