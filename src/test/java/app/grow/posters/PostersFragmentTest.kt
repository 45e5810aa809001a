/*
 * Drives PostersFragment inside HostActivity under Robolectric against the AppTestEnv backend.
 * Each test checks which categories appear as tags, which poster pages are requested and how many
 * posters the grid holds. setUp resets the backend and seeds a session before each test, and
 * launch builds the host with the fragment's class name and an optional initial category. Every
 * step that starts network work is followed by awaitIdle before asserting. Helpers lay out the
 * RecyclerViews at fixed sizes so their children exist, and read the backend's request log to see
 * the calls in the order they were made.
 */
package app.grow.posters

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.JsonArray
import co.classplus.app.R
import hosts.HostActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.AppTestEnv

@RunWith(RobolectricTestRunner::class)
class PostersFragmentTest {

    /**
     * Read through a getter rather than stored, so each access goes to AppTestEnv.backend as it is
     * at that moment.
     */
    private val backend get() = AppTestEnv.backend
    private lateinit var host: HostActivity

    @Before
    fun setUp() {
        AppTestEnv.start()
        AppTestEnv.seedSession()
    }

    /**
     * The category extra is put only when one is given, so a plain launch leaves the fragment to
     * choose its own tag.
     */
    private fun launch(initialCategoryId: Int? = null) {
        val intent = Intent(RuntimeEnvironment.getApplication(), HostActivity::class.java)
            .putExtra(HostActivity.EXTRA_FRAGMENT, PostersFragment::class.java.name)
        initialCategoryId?.let { intent.putExtra(PostersFragment.PARAM_INITIAL_CATEGORY_ID, it) }
        host = Robolectric.buildActivity(HostActivity::class.java, intent).setup().get()
        AppTestEnv.awaitIdle()
    }

    /**
     * A RecyclerView creates child views only once it is measured and laid out, so forcing an
     * exact size here decides how many rows exist as children; 1080 by 600 for the grid holds
     * fewer rows than 1080 by 4000.
     */
    private fun list(id: Int, width: Int, height: Int) = host.findViewById<RecyclerView>(id).apply {
        measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        layout(0, 0, width, height)
    }

    /** The tag names, the selected one in brackets. */
    private fun tags(): List<String> {
        // A width of 4000 pixels is wide enough for every tag to get a child view. A tag counts as
        // selected only when its text is white, so a selected "Admissions" reads "[Admissions]".
        val tags = list(R.id.tagList, 4000, 200)
        return (0 until tags.childCount).map { tags.getChildAt(it) as TextView }
            .map { if (it.currentTextColor == Color.WHITE) "[${it.text}]" else "${it.text}" }
    }

    /**
     * Counts the adapter's items rather than the children, so posters scrolled out of view still
     * count.
     */
    private fun posterCount() = host.findViewById<RecyclerView>(R.id.posterList).adapter!!.itemCount

    /**
     * Each poster page request is reduced to "categoryId@offset", so the first page of category 21
     * reads "21@0".
     */
    private fun posterRequests() = backend.requests.filter { it.path == "v3/marketingCollateral" }
        .map { "${it.query["categoryId"]}@${it.query["offset"]}" }

    private fun tapTag(name: String) {
        val tags = list(R.id.tagList, 4000, 200)
        (0 until tags.childCount).map { tags.getChildAt(it) as TextView }.first { it.text == name }.performClick()
        AppTestEnv.awaitIdle()
    }

    @Test
    fun showsTagsWithTheFirstSelectedThenItsFirstPage() {
        launch()

        assertEquals(listOf("[Admissions]", "Festivals", "Results", "Offers"), tags())
        assertEquals(listOf("v3/posterTemplateCategories", "v3/marketingCollateral"), backend.requests.map { it.path })
        // Limit 10 and offset 0 make this the first page of the first tag's category, 21.
        assertEquals(mapOf("categoryId" to "21", "limit" to "10", "offset" to "0"), backend.requests[1].query)
        val posters = list(R.id.posterList, 1080, 4000)
        assertEquals(10, posterCount())
        assertEquals("Admissions open 2025", posters.getChildAt(0).findViewById<TextView>(R.id.tv_poster_title).text.toString())
    }

    @Test
    fun scrollingPagesUntilAShortPageAndAnotherTagReplacesTheGrid() {
        launch()
        val posters = list(R.id.posterList, 1080, 600)

        // Scrolling far past the end makes the fragment ask for the next page. The first page held
        // 10 posters and the page from offset 10 held 4, giving 14.
        posters.scrollBy(0, 100_000)
        AppTestEnv.awaitIdle()
        assertEquals(listOf("21@0", "21@10"), posterRequests())
        assertEquals(14, posterCount())

        // The second page was short: the last one.
        list(R.id.posterList, 1080, 600).scrollBy(0, 100_000)
        AppTestEnv.awaitIdle()
        // The second page had 4 posters, fewer than the limit of 10, so scrolling again sends no
        // third request.
        assertEquals(2, posterRequests().size)

        // Another tag starts again at offset 0, and the grid holds only that tag's 4 posters, not
        // 14 plus 4.
        tapTag("Festivals")
        assertEquals(listOf("Admissions", "[Festivals]", "Results", "Offers"), tags())
        assertEquals("22@0", posterRequests().last())
        assertEquals(4, posterCount())

        tapTag("Offers")
        // A tag whose first page is empty clears the grid to 0.
        assertEquals(0, posterCount())
    }

    @Test
    fun anEmptyTagListShowsNoTagAndNoPosters() {
        // Replacing the categories with an empty array before launch leaves nothing to select, so
        // no poster request is sent at all.
        backend.data.getAsJsonObject("posters").add("categories", JsonArray())
        launch()
        assertEquals(emptyList<String>(), tags())
        assertEquals(listOf("v3/posterTemplateCategories"), backend.requests.map { it.path })
        assertEquals(0, posterCount())
    }

    @Test
    fun refreshAfterTheTagsFailedLoadsThemAgainAndStopsTheSpinner() {
        val token = backend.user.get("token").asString
        // Without its token the backend answers 401, so the tag request fails and no poster
        // request follows.
        backend.tokens.remove(token)
        launch()
        assertEquals(listOf("v3/posterTemplateCategories" to 401), backend.requests.map { it.path to it.status })

        backend.tokens.add(token)
        val swipe = host.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        // Setting isRefreshing from code does not call the listener, so the test turns the spinner
        // on and then calls the private listener through reflection, as a swipe would.
        swipe.isRefreshing = true
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        AppTestEnv.awaitIdle()
        assertEquals(listOf("[Admissions]", "Festivals", "Results", "Offers"), tags())
        assertEquals(10, posterCount())
        assertFalse(swipe.isRefreshing)
    }

    @Test
    fun theGridLetsGoOfItsPostersWithTheViewAndGetsThemBack() {
        launch()
        val adapter = host.findViewById<RecyclerView>(R.id.posterList).adapter!!
        // Replacing the fragment on the back stack destroys its view. The adapter then having no
        // observers shows that the grid let go of it.
        host.supportFragmentManager.beginTransaction().replace(android.R.id.content, Fragment()).addToBackStack(null).commit()
        host.supportFragmentManager.executePendingTransactions()
        assertFalse(adapter.hasObservers())

        host.supportFragmentManager.popBackStack()
        AppTestEnv.awaitIdle()
        // After popping back, the same adapter instance has observers again and still holds its 10
        // posters.
        assertTrue(adapter.hasObservers())
        assertEquals(10, posterCount())
    }

    @Test
    fun initialCategoryArgumentChoosesTheTagAndAnUnknownOneFallsBackToTheFirst() {
        launch(initialCategoryId = 23)
        assertEquals(listOf("Admissions", "Festivals", "[Results]", "Offers"), tags())
        assertEquals(listOf("23@0"), posterRequests())
        assertEquals(3, posterCount())

        // Starting the environment again empties the request log, so only the second launch's
        // calls are seen. Id 99 matches no tag, and the first tag, 21, is loaded.
        AppTestEnv.start()
        launch(initialCategoryId = 99)
        assertEquals(listOf("21@0"), posterRequests())
    }
}
