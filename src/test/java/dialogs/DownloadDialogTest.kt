/*
 * Runs the download dialog through DownloadDialogHost, which fetches the named file into the app's
 * files directory and reports the outcome in host.events. The download runs in the background, so
 * each test polls with waitFor, which runs the main looper until a condition holds. Each test then
 * checks the file, the percentage text and that the dialog has closed.
 */
package dialogs

import android.widget.ProgressBar
import android.widget.TextView
import co.classplus.app.R
import hosts.DownloadDialogHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.AppTestEnv
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import java.util.concurrent.CountDownLatch
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class DownloadDialogTest {

    @Before
    fun setUp() {
        AppTestEnv.start()
    }

    private fun DownloadDialogHost.percentage() = dialog.findViewById<TextView>(R.id.tvPercentage).text.toString()

    @Test
    fun downloadsFileFromStandInIntoAppFilesShowingPercentage() {
        val host = launch(DownloadDialogHost::class.java, "fileName" to "timetable.json")
        // The first event marks the end of the download, whether it succeeded or failed.
        waitFor { host.events.isNotEmpty() }

        val file = File(host.filesDir, "timetable.json")
        val served = AppTestEnv.backend.data.getAsJsonObject("downloads").getAsJsonObject("files").get("timetable.json")
        assertEquals(listOf("downloaded ${file.path} (${file.length()} bytes)"), host.events)
        // The file's text equals the backend's entry serialised by the backend's own gson.
        assertEquals(AppTestEnv.backend.gson.toJson(served), file.readText())
        assertEquals("100%", host.percentage())
        assertEquals(100, host.dialog.findViewById<ProgressBar>(R.id.dialogProgressBar).progress)
        assertFalse(host.dialog.isShowing)
    }

    @Test
    fun missingFileReportsError() {
        val host = launch(DownloadDialogHost::class.java, "fileName" to "missing.json")
        waitFor { host.events.isNotEmpty() }

        // The event itself is passed as the assertion message, so a failure shows what was
        // reported.
        assertTrue(host.events.single(), host.events.single().startsWith("error 404:"))
        // No partial file is left behind.
        assertFalse(File(host.filesDir, "missing.json").exists())
        assertFalse(host.dialog.isShowing)
    }

    @Test
    fun cancelStopsRunningDownload() {
        // A server that sends a tenth of the file, then stalls until the download is cancelled.
        val cancelled = CountDownLatch(1)
        // Port 0 picks a free port, bound to loopback with a backlog of 1.
        ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { server ->
            thread(isDaemon = true) {
                server.accept().use {
                    // The headers announce 1000 bytes but only 100 are sent, so progress stops at
                    // 10%.
                    it.getOutputStream().apply { write("HTTP/1.1 200 OK\r\nContent-Length: 1000\r\n\r\n".toByteArray() + ByteArray(100)); flush() }
                    // Holds the connection open until the test has cancelled.
                    cancelled.await()
                }
            }
            // The url extra points the download at the local server.
            val host = launch(DownloadDialogHost::class.java, "fileName" to "big.bin", "url" to "http://localhost:${server.localPort}/big.bin")
            val file = File(host.filesDir, "big.bin")
            waitFor { host.percentage() == "10%" }

            host.dialog.findViewById<TextView>(R.id.tvCancel).performClick()
            cancelled.countDown()
            // Cancelling deletes the partial file.
            waitFor { !file.exists() }
            // The sleep and the idle give late background posts a chance to reach events, so
            // checking that only "cancelled" arrived means something.
            Thread.sleep(200)
            idle()

            assertEquals(listOf("cancelled"), host.events)
            assertFalse(host.dialog.isShowing)
        }
    }
}
