/*
 * Stand-in for the ThinDownloadManager library (not served on Maven Central), under the names the
 * app calls: the request (its id in `downloadId`), a manager that runs requests and cancels them by
 * id, and the status listener. It downloads over HTTP on background threads and calls the
 * listener back on the main thread.
 */
package com.thin.downloadmanager

import android.os.Handler
import android.os.Looper
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

/** What a download reports; called on the main thread. */
interface DownloadStatusListenerV1 {
    fun onDownloadComplete(request: DownloadRequest?)
    fun onDownloadFailed(request: DownloadRequest?, errorCode: Int, errorMessage: String?)
    fun onProgress(request: DownloadRequest?, totalBytes: Long, downloadedBytes: Long, progress: Int)
}

/** A download request: the file at [uri] is written to [destination]. */
class DownloadRequest(val uri: String, val destination: File, val listener: DownloadStatusListenerV1?) {
    /** The id the manager gave this request when it was added. */
    var downloadId = 0
        internal set

    @Volatile internal var cancelled = false
}

class ThinDownloadManager {
    private val ids = AtomicInteger()
    private val running = HashMap<Int, DownloadRequest>()
    private val main = Handler(Looper.getMainLooper())
    private val pool = Executors.newCachedThreadPool { r -> Thread(r, "download").apply { isDaemon = true } }

    /** Starts [request] and returns its id. */
    fun add(request: DownloadRequest): Int {
        request.downloadId = ids.incrementAndGet()
        synchronized(running) { running[request.downloadId] = request }
        pool.execute { run(request) }
        return request.downloadId
    }

    /** Stops the request with [id]: no further callbacks, the partial file is removed. */
    fun cancel(id: Int) {
        synchronized(running) { running.remove(id) }?.cancelled = true
    }

    private fun run(request: DownloadRequest) {
        try {
            val connection = URL(request.uri).openConnection() as HttpURLConnection
            try {
                val code = connection.responseCode
                if (code !in 200..299) return fail(request, code, "HTTP $code ${connection.responseMessage.orEmpty()}".trim())
                val total = connection.contentLengthLong
                var done = 0L
                var shown = -1
                request.destination.parentFile?.mkdirs()
                connection.inputStream.use { input ->
                    request.destination.outputStream().use { output ->
                        val buffer = ByteArray(8192)
                        while (!request.cancelled) {
                            val n = input.read(buffer)
                            if (n < 0) break
                            output.write(buffer, 0, n)
                            done += n
                            val progress = if (total > 0) (done * 100 / total).toInt() else -1
                            if (progress >= 0 && progress != shown) {
                                shown = progress
                                val downloaded = done
                                post(request) { it.onProgress(request, total, downloaded, progress) }
                            }
                        }
                    }
                }
            } finally {
                connection.disconnect()
            }
            post(request, last = true) { it.onDownloadComplete(request) }
        } catch (e: IOException) {
            fail(request, -1, e.message)
        }
    }

    private fun fail(request: DownloadRequest, code: Int, message: String?) {
        request.destination.delete()
        post(request, last = true) { it.onDownloadFailed(request, code, message) }
    }

    /** Runs [callback] on the main thread unless the request was cancelled by then. */
    private fun post(request: DownloadRequest, last: Boolean = false, callback: (DownloadStatusListenerV1) -> Unit) {
        main.post {
            if (last) synchronized(running) { running.remove(request.downloadId) }
            if (request.cancelled) {
                request.destination.delete()
                return@post
            }
            request.listener?.let(callback)
        }
    }
}
