/*
 * Checks the study material view model through StudyMaterialHost. Launching with a video key extra
 * makes the view model fetch the tag list and that video's status, and each result arrives in
 * LiveData wrapped with a Status. Errors show as a snackbar whose action repeats the call, and
 * handleResult runs a call again chosen by its tag name. setUp keeps the backend returned by start
 * so each test can read its request log.
 */
package app.study

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import backend.Backend
import co.classplus.app.ui.base.Status
import hosts.StudyMaterialHost
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.AppTestEnv

@RunWith(RobolectricTestRunner::class)
class StudyMaterialViewModelTest {

    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = AppTestEnv.start()
        AppTestEnv.seedSession()
    }

    private fun launch(youtubeKey: String): StudyMaterialHost {
        val intent = Intent(RuntimeEnvironment.getApplication(), StudyMaterialHost::class.java).putExtra("youtubeKey", youtubeKey)
        val host = Robolectric.buildActivity(StudyMaterialHost::class.java, intent).setup().get()
        AppTestEnv.awaitIdle()
        return host
    }

    /**
     * The video key is part of the path, so status requests are matched by prefix.
     */
    private fun statusRequests() = backend.requests.filter { it.path.startsWith("v3/resource/video/status/") }

    @Test
    fun theTagsAndAKnownVideosStatusArrive() {
        val vm = launch("yt-algebra-01").viewModel

        val tags = vm.tagsData.value!!
        assertEquals(Status.SUCCESS, tags.status)
        assertEquals(listOf("Notes", "Previous Year Papers", "Video Lectures", "Formula Sheets"), tags.data!!.map { it.name })
        // The tag request is sent with default set to 1.
        assertEquals("1", backend.requests.single { it.path == "v2/tags" }.query["default"])

        val status = vm.resourceStatusData.value!!
        assertEquals(Status.SUCCESS, status.status)
        assertEquals("yt-algebra-01", status.data!!.youtubeKey)
        assertEquals("PUBLISHED", status.data!!.status)
        // The key travels in the path, while the query holds only the type and org id 77.
        assertEquals(mapOf("type" to "free", "orgId" to "77"), statusRequests().single().query)
    }

    @Test
    fun anUnknownKeyEndsInErrorAndItsRetryRepeatsTheCall() {
        val host = launch("yt-unknown")
        assertEquals(Status.ERROR, host.viewModel.resourceStatusData.value!!.status)
        assertEquals(404, statusRequests().single().status)
        // The backend's error message becomes the snackbar text.
        assertEquals("No video yt-unknown", host.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())

        host.findViewById<View>(com.google.android.material.R.id.snackbar_action).performClick()
        AppTestEnv.awaitIdle()
        // Takes the failed call and its retry; the retry must repeat both the path and the query.
        val (first, retry) = statusRequests()
        assertEquals("v3/resource/video/status/yt-unknown", retry.path)
        assertEquals(first.query, retry.query)
        assertEquals(Status.ERROR, host.viewModel.resourceStatusData.value!!.status)
    }

    @Test
    fun aRetryRunsTheCallItsTagNames() {
        val vm = launch("yt-algebra-01").viewModel
        // Clearing the log after launch leaves only the calls that handleResult makes.
        backend.requests.clear()

        // GET_TAGS_API runs the tag call again, and API_RESOURCE_STATUS with a bundle runs the
        // status call for that key and org. The same tag with a null bundle and an unknown tag
        // send nothing, so exactly two requests arrive.
        vm.handleResult(null, "GET_TAGS_API")
        vm.handleResult(Bundle().apply { putString("PARAM_YOUTUBE_KEY", "yt-geometry-02"); putInt("PARAM_ORG_ID", 77) }, "API_RESOURCE_STATUS")
        vm.handleResult(null, "API_RESOURCE_STATUS")
        vm.handleResult(null, "SOME_OTHER_API")
        AppTestEnv.awaitIdle()

        // Sorted because the two calls may finish in either order.
        assertEquals(listOf("v2/tags", "v3/resource/video/status/yt-geometry-02"), backend.requests.map { it.path }.sorted())
        // The second video's status replaces the one loaded at launch.
        assertEquals("PROCESSING", vm.resourceStatusData.value!!.data!!.status)
    }
}
