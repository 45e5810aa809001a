/*
 * Robolectric tests of the paged, searchable test list in CyreNorHost, checked through the
 * requests the Backend records under tutor/api/v2/. Pages hold 20 tests. A drag at the end of the
 * list asks for the next offset, a short page ends paging, and a drag while a page is in flight
 * adds no request. The search field sends a delayed query with offset 0. Tapping rows and pressing
 * select hands one test to the host's confirmed list. A build type of 6 in preferences switches
 * the request to the folder-children endpoint.
 */
package app.cyrenor

import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import co.classplus.app.R
import data.AppDataManager
import hosts.CyreNorHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.AppTestEnv

@RunWith(RobolectricTestRunner::class)
class CyreNorTestFragmentTest {

    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = AppTestEnv.start()
        AppTestEnv.seedSession()
    }

    private fun launch(): CyreNorHost {
        // awaitIdle lets the first page arrive, so every test starts with a filled list.
        val host = Robolectric.buildActivity(CyreNorHost::class.java).setup().get()
        AppTestEnv.awaitIdle()
        return host
    }

    private val CyreNorHost.list get() = findViewById<RecyclerView>(R.id.recyclerView)

    /** The names of all the tests the list holds, as their rows show them. */
    private fun CyreNorHost.names(): List<String> {
        // Each position is bound into a freshly created holder instead of reading on-screen
        // children. This way, rows scrolled out of view, such as the last of 26, are included.
        val adapter = list.adapter as CyreNorAdapter
        return (0 until adapter.itemCount).map { position ->
            adapter.onCreateViewHolder(list, 0).also { adapter.onBindViewHolder(it, position) }.name.text.toString()
        }
    }

    private fun listRequests() = backend.requests.filter { it.path.startsWith("tutor/api/v2/") }

    /** Brings the last row into view, then drags the list slowly (no fling), as a finger at the end of the list would. */
    private fun scrollToEnd(list: RecyclerView) {
        // scrollToPosition only requests a layout. Measuring and laying out again at the list's
        // current size applies it now, so the touch events below act on a list already at its end.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        list.measure(
            View.MeasureSpec.makeMeasureSpec(list.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(list.height, View.MeasureSpec.EXACTLY)
        )
        list.layout(list.left, list.top, list.right, list.bottom)
        val x = list.width / 2f
        val y = list.height / 2f
        // Moving more than the touch slop makes the gesture a drag. Spreading the events over 2000
        // ms keeps the velocity too low to fling, and moving the finger up drags the content
        // toward the end.
        val dy = ViewConfiguration.get(list.context).scaledTouchSlop + 20f
        val t = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, x, y - dy, 0))
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, x, y - dy, 0))
    }

    @Test
    fun listsTheFirstTwentyTestsAndScrollingLoadsTheRest() {
        val host = launch()
        assertEquals(20, host.list.adapter!!.itemCount)
        val first = listRequests().single()
        assertEquals("tutor/api/v2/diy/shared-test/shareable-list/fld-maths", first.path)
        assertEquals("seed-student-token-7f3a", first.header("x-wl-access-token"))
        assertEquals(mapOf("limit" to "20", "offset" to "0", "search" to ""), first.query)

        scrollToEnd(host.list)
        AppTestEnv.awaitIdle()
        assertEquals("20", listRequests().last().query["offset"])
        // the folder holds 26 tests: the second page is the last (short) one
        assertEquals(26, host.list.adapter!!.itemCount)
        assertEquals("Probability: Statistics Review", host.names().last())

        scrollToEnd(host.list)
        AppTestEnv.awaitIdle()
        assertEquals("no page after the short one", 2, listRequests().size)
    }

    @Test
    fun aScrollWhileAPageIsLoadingStartsNoSecondRequest() {
        val host = launch()
        scrollToEnd(host.list)
        // the page is on its way: its answer has not reached the main thread yet
        scrollToEnd(host.list)
        AppTestEnv.awaitIdle()
        assertEquals(listOf("0", "20"), listRequests().map { it.query["offset"] })
        assertEquals(26, host.list.adapter!!.itemCount)
    }

    @Test
    fun typingASearchShowsOnlyMatchingTests() {
        val host = launch()
        val search = host.findViewById<SearchView>(R.id.searchView)
        // Opening the SearchView hides searchLayout, which is checked before any query is typed.
        host.findViewById<View>(androidx.appcompat.R.id.search_button).performClick()
        assertEquals(View.GONE, host.findViewById<View>(R.id.searchLayout).visibility)
        search.setQuery("geometry", false)
        // The query request goes out after a delay. This loop idles the main looper and sleeps 20
        // ms per round until a request with search=geometry is recorded, giving up after 5 s.
        // awaitIdle then waits for its answer.
        val end = System.currentTimeMillis() + 5000
        while (listRequests().none { it.query["search"] == "geometry" } && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        AppTestEnv.awaitIdle()
        val request = listRequests().last()
        assertEquals(mapOf("limit" to "20", "offset" to "0", "search" to "geometry"), request.query)
        assertEquals(
            listOf("Geometry: Triangles", "Geometry: Circles", "Geometry: Coordinate Geometry", "Geometry: Mensuration", "Geometry: Constructions"),
            host.names()
        )
    }

    @Test
    fun leavingTheSearchFieldKeepsATypedQueryAndClosesAnEmptyOne() {
        val host = launch()
        val search = host.findViewById<SearchView>(R.id.searchView)
        val field = host.findViewById<View>(androidx.appcompat.R.id.search_src_text)
        host.findViewById<View>(androidx.appcompat.R.id.search_button).performClick()
        search.setQuery("geometry", false)
        field.onFocusChangeListener.onFocusChange(field, false)
        assertEquals("geometry" to View.GONE, search.query.toString() to host.findViewById<View>(R.id.searchLayout).visibility)

        search.setQuery("", false)
        field.onFocusChangeListener.onFocusChange(field, false)
        assertEquals(true to View.VISIBLE, search.isIconified to host.findViewById<View>(R.id.searchLayout).visibility)
        // Lets the debounced reload of the emptied field end within this test.
        Thread.sleep(1000)
        AppTestEnv.awaitIdle()
    }

    @Test
    fun selectHandsTheTappedTestToTheHost() {
        val host = launch()
        host.findViewById<View>(R.id.selectButton).performClick()
        assertTrue("nothing selected sends nothing", host.confirmed.isEmpty())

        host.list.getChildAt(1).performClick()
        host.list.getChildAt(2).performClick()
        assertEquals(listOf("Algebra: Quadratic Equations", "Algebra: Polynomials"), host.clicked.map { it.name })
        host.findViewById<View>(R.id.selectButton).performClick()
        assertEquals(listOf("t103"), host.confirmed.map { it.id })
    }

    @Test
    fun aDiyBuildListsTheFolderChildren() {
        // The build type is committed to preferences before launch, because the request path is
        // decided when the first page loads. The same token header and 20-item page are expected
        // on the folder-children endpoint with isDiyBatch=1.
        RuntimeEnvironment.getApplication().getSharedPreferences(AppDataManager.PREFS, Context.MODE_PRIVATE).edit()
            .putInt(AppDataManager.KEY_BUILD_TYPE, 6).commit()
        val host = launch()
        val request = listRequests().single()
        assertEquals("tutor/api/v2/folder/diy/childrens/fld-maths", request.path)
        assertEquals("1", request.query["isDiyBatch"])
        assertEquals("seed-student-token-7f3a", request.header("x-wl-access-token"))
        assertEquals(20, host.list.adapter!!.itemCount)
    }
}
