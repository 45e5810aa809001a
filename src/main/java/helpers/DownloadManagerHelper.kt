package helpers

import android.content.Context
import com.thin.downloadmanager.ThinDownloadManager
import com.thin.downloadmanager.DownloadRequest
import callbacks.DownloadCallback
import java.io.File

/** Downloads files into the app's files directory through one shared download manager. */
object DownloadManagerHelper {

    /**
     * Created on first use and then shared, so every download goes through the same manager.
     */
    private val manager by lazy { ThinDownloadManager() }

    fun getDownloadManager(): ThinDownloadManager = manager

    /** The file [fileName] in the app's files directory; null when there is none to write to. */
    fun getDownloadFile(context: Context, fileName: String): File? {
        val dir = context.filesDir ?: return null
        // A blank name gives null, and so does a directory that is absent and cannot be created.
        // Callers can then skip a download that has nowhere to go.
        if (fileName.isBlank() || (!dir.isDirectory && !dir.mkdirs())) return null
        return File(dir, fileName)
    }

    /** Starts downloading [url] into [file]; [callback] hears progress, completion or failure. */
    fun download(file: File, url: String, callback: DownloadCallback): DownloadRequest {
        val request = DownloadRequest(url, file, callback)
        // The manager runs the request. The returned request identifies this download to the
        // caller.
        manager.add(request)
        return request
    }
}
