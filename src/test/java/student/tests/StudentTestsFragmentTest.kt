/*
 * Tests StudentTestsFragment inside HostActivity against the local backend server, asserting on
 * the requests it logged and on the views it shows. setUp resets the backend to its seed and
 * writes a student session before each test. launch then creates the host and waits with
 * awaitIdle, which every request-triggering step must also do before asserting. The helpers read
 * rows by laying out the RecyclerView, pick sort options through the latest popup menu, and answer
 * the batch selector with a hand-made result intent, so the selector activity itself is built in
 * one test only.
 */
package student.tests

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.ClassplusApplication
import co.classplus.app.R
import co.classplus.app.data.model.base.BatchBaseModel
import co.classplus.app.ui.common.utils.singleitemselector.SelectSingleItemActivity
import io.reactivex.plugins.RxJavaPlugins
import hosts.HostActivity
import linechart.LineChart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import testsupport.AppTestEnv
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StudentTestsFragmentTest {

    /**
     * Getters rather than fields, so they read the backend set up by AppTestEnv.start() in setUp.
     */
    private val backend get() = AppTestEnv.backend
    /**
     * The seed user's token, which the server accepts until a test removes it from backend.tokens.
     */
    private val token get() = backend.user.get("token").asString
    private lateinit var host: HostActivity

    @Before
    fun setUp() {
        AppTestEnv.start()
        AppTestEnv.seedSession()
    }

    private fun launch() {
        val intent = Intent(RuntimeEnvironment.getApplication(), HostActivity::class.java)
            .putExtra(HostActivity.EXTRA_FRAGMENT, StudentTestsFragment::class.java.name)
        host = Robolectric.buildActivity(HostActivity::class.java, intent).setup().get()
        AppTestEnv.awaitIdle()
    }

    private fun <T : View> view(id: Int): T = host.findViewById(id)

    /** The shown rows as "name | result". */
    private fun rows(): List<String> {
        val list = view<RecyclerView>(R.id.rv_tests)
        // RecyclerView creates row views only during layout, so the list is measured and laid out
        // at 1080 x 4000 px, binding every row that fits in that height.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }.map {
            "${it.findViewById<TextView>(R.id.tv_test_name).text} | ${it.findViewById<TextView>(R.id.tv_test_result).text}"
        }
    }

    private fun chartPoints() = view<LineChart>(R.id.lc_performance).points

    private fun sortBy(itemId: Int) {
        view<View>(R.id.ll_sort_type).performClick()
        // The popup is not clicked through on screen; the shadow's recorded listener is invoked
        // directly with the chosen item.
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(itemId))
    }

    /** Returns [batch] from the batch selector, as SelectSingleItemActivity does. */
    private fun chooseBatch(batch: BatchBaseModel) {
        view<View>(R.id.ll_select_batch).performClick()
        // nextStartedActivityForResult takes the selector's intent, and the result is fed straight
        // back without running the selector.
        val request = shadowOf(host).nextStartedActivityForResult.intent
        shadowOf(host).receiveResult(request, Activity.RESULT_OK, Intent().putExtra("param_selected_item", batch))
        AppTestEnv.awaitIdle()
    }

    private fun clickRetry() {
        // The retry control is the Snackbar's action view; the looper is then advanced 2 s so
        // delayed work from the click runs before waiting for requests.
        host.findViewById<View>(com.google.android.material.R.id.snackbar_action).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        AppTestEnv.awaitIdle()
    }

    @Test
    fun dashboardShowsCountFirstBatchAndItsOfflineTests() {
        launch()

        // Two calls in order: the dashboard first, then the tests of the batch it returned first.
        assertEquals(listOf("students/dashboard", "students/dashboard/batches/PHY11A"), backend.requests.map { it.path })
        // Every logged request must carry the seeded token and studentId 77.
        assertTrue(backend.requests.all { it.header("x-access-token") == token && it.query["studentId"] == "77" })
        assertEquals("9", view<TextView>(R.id.tv_num_tests).text.toString())
        assertEquals("Physics Class 11 - A", view<TextView>(R.id.tv_selected_batch).text.toString())
        assertEquals(listOf(
            "Kinematics unit test | 38 / 50",
            "Work and energy test | 41 / 50",
            "Mid-term paper | 72 / 100",
            "Rotational motion test | Result pending"
        ), rows())
        val firstDate = view<RecyclerView>(R.id.rv_tests).getChildAt(0).findViewById<TextView>(R.id.tv_test_date).text
        // Only the date prefix is fixed; the text after the comma is not checked.
        assertTrue(firstDate.toString(), firstDate.startsWith("05 Jul 2024 04:30 AM, "))
    }

    @Test
    fun sortMenuSwitchesBetweenOfflineAndOnlineTestsAndTheChartFollows() {
        launch()
        // Points follow row order as percentages, with a pending result plotted as 0: 38 of 50
        // gives 76, 41 of 50 gives 82, 72 of 100 gives 72.
        assertEquals(listOf(76f, 82f, 72f, 0f), chartPoints())

        sortBy(R.id.sort_option_online)
        assertEquals("Online tests", view<TextView>(R.id.tv_sort_type).text.toString())
        assertEquals(listOf("Laws of motion quiz | 16 / 20", "Gravitation online quiz | Not attempted"), rows())
        // 16 of 20 gives 80, and the quiz not attempted gives 0.
        assertEquals(listOf(80f, 0f), chartPoints())

        sortBy(R.id.sort_option_offline)
        // Switching back restores the four offline rows without choosing a batch again.
        assertEquals(4, rows().size)
        assertEquals(listOf(76f, 82f, 72f, 0f), chartPoints())
    }

    @Test
    fun batchSelectorListsBatchesAndItsChoiceIsShown() {
        launch()
        view<View>(R.id.ll_select_batch).performClick()
        val request = shadowOf(host).nextStartedActivityForResult.intent
        // Here the selector is actually built from the captured intent, to check both the list it
        // shows and the result it returns.
        val selector = Robolectric.buildActivity(SelectSingleItemActivity::class.java, request).setup().get()
        val items = selector.findViewById<RecyclerView>(R.id.rv_items)
        items.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        items.layout(0, 0, 1080, 2000)
        val shown = (0 until items.childCount).map { items.getChildAt(it) as CheckedTextView }
        // The batch currently selected arrives checked and the other does not.
        assertEquals(listOf("Physics Class 11 - A" to true, "Maths Class 11 - B" to false), shown.map { it.text.toString() to it.isChecked })

        shown[1].performClick()
        assertTrue(selector.isFinishing)
        val result = shadowOf(selector).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(selector).resultCode)
        // The finished selector's result is not passed back on its own, so it is delivered to the
        // host by hand.
        shadowOf(host).receiveResult(request, Activity.RESULT_OK, result)
        AppTestEnv.awaitIdle()

        // Choosing a batch sends one request for its tests, addressed by the batch code.
        assertEquals("students/dashboard/batches/MAT11B", backend.requests.last().path)
        assertEquals("Maths Class 11 - B", view<TextView>(R.id.tv_selected_batch).text.toString())
        assertEquals(listOf("Sets and relations test | 45 / 50"), rows())
        assertEquals(listOf(90f), chartPoints())

        // A batch the server doesn't know: no tests, an empty chart.
        chooseBatch(BatchBaseModel("Chemistry Class 12", "CHE12"))
        assertEquals("Chemistry Class 12", view<TextView>(R.id.tv_selected_batch).text.toString())
        // The empty reply must clear the previous batch's rows and chart rather than leave them
        // shown.
        assertEquals(emptyList<String>(), rows())
        assertEquals(emptyList<Float>(), chartPoints())
    }

    @Test
    fun retryRunsTheFailedCallAgainByItsTag() {
        // Without the token the server answers 401, so the dashboard call fails and no batch
        // request follows.
        backend.tokens.remove(token)
        launch()
        assertEquals(listOf("students/dashboard" to 401), backend.requests.map { it.path to it.status })

        backend.tokens.add(token)
        // Retry repeats the dashboard call, whose success then loads the first batch's tests.
        clickRetry()
        assertEquals("students/dashboard/batches/PHY11A", backend.requests.last().path)
        assertEquals(4, rows().size)

        backend.tokens.remove(token)
        // This time the batch request is the one that fails with 401.
        chooseBatch(BatchBaseModel("Maths Class 11 - B", "MAT11B"))
        assertEquals("students/dashboard/batches/MAT11B" to 401, backend.requests.last().let { it.path to it.status })

        backend.tokens.add(token)
        val before = backend.requests.size
        clickRetry()
        // The slice after before shows that retry resends only the failed batch call, not the
        // dashboard.
        assertEquals(listOf("students/dashboard/batches/MAT11B" to 200), backend.requests.drop(before).map { it.path to it.status })
        assertEquals(listOf("Sets and relations test | 45 / 50"), rows())
    }

    @Test
    fun aReplyAfterTheScreenIsReplacedIsDroppedAndComingBackLoadsAgain() {
        // A callback that throws on the main thread (a crash on a device) ends up here.
        val crashes = mutableListOf<Throwable>()
        // Errors Rx cannot deliver go to this handler instead of crashing, so they are collected
        // and the list must stay empty.
        RxJavaPlugins.setErrorHandler { crashes += it }
        launch()
        view<View>(R.id.ll_select_batch).performClick()
        val request = shadowOf(host).nextStartedActivityForResult.intent
        shadowOf(host).receiveResult(request, Activity.RESULT_OK, Intent().putExtra("param_selected_item", BatchBaseModel("Maths Class 11 - B", "MAT11B")))
        // The batch's tests are still on their way when another screen replaces this one.
        host.supportFragmentManager.beginTransaction().replace(android.R.id.content, Fragment()).addToBackStack(null).commit()
        // The replacement is committed at once while the Maths batch request is still pending, so
        // its reply arrives after the fragment's view is gone.
        host.supportFragmentManager.executePendingTransactions()
        AppTestEnv.awaitIdle()
        // Cleared before asserting so the handler does not carry over into later tests.
        RxJavaPlugins.setErrorHandler(null)
        assertEquals(emptyList<Throwable>(), crashes)

        // Popping back restores the fragment's view, which must show the Maths batch's tests
        // again.
        host.supportFragmentManager.popBackStack()
        AppTestEnv.awaitIdle()
        assertEquals(listOf("Sets and relations test | 45 / 50"), rows())
    }

    @Test
    fun appGraphInjectsThePresenter() {
        val fragment = StudentTestsFragment()
        (RuntimeEnvironment.getApplication() as ClassplusApplication).appComponent.inject(fragment)
        assertTrue(fragment.presenter is StudentTestsPresenterImpl<*>)
    }
}
