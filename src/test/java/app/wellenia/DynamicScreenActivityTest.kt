/*
 * Tests DynamicScreenActivity and its WelleNiaPresenter. Launch posts a home query, the answer
 * lists cards, and each card is then filled by its own request keyed by cacheKey. Rows in rv_cards
 * show a title and lines; a card whose fetch fails shows its type with the failure text, and a
 * snackbar action retries that fetch. Other tests call the presenter's fetch methods and body
 * builders directly. The request log is read in order to find the home call and whatever follows a
 * captured count, and sorted by the order list where parallel fetches may finish in any order.
 */
package app.wellenia

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.ClassplusApplication
import co.classplus.app.R
import co.classplus.app.data.model.wellenia.courseIn.SubCategoryModel
import co.classplus.app.ui.common.dynamicscreen.DynamicScreenActivity
import co.classplus.app.utils.AppConstants
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import testsupport.AppTestEnv

@RunWith(RobolectricTestRunner::class)
class DynamicScreenActivityTest {

    private val backend get() = AppTestEnv.backend
    /**
     * Text a failed card shows in place of its lines.
     */
    private val failed = "Couldn't load this card"
    /**
     * Sort key for the card fetches, which complete in no fixed order; SAFETY_NET is fetched but
     * has no row.
     */
    private val order = listOf("TEXT_LIST", "STATS", "GAMES_LISTING", "INFO_1", "CONTINUE", "SHARE", "SUBJECT_PICKER", "SAFETY_NET")
    /**
     * Expected subject picker row, checked both at launch and after the picker reloads the feed.
     */
    private val subjectPicker = "Pick your subjects / Physics\nChemistry"

    @Before
    fun setUp() {
        AppTestEnv.start()
        AppTestEnv.seedSession()
    }

    private fun launch(): DynamicScreenActivity {
        val activity = Robolectric.buildActivity(DynamicScreenActivity::class.java).setup().get()
        AppTestEnv.awaitIdle()
        return activity
    }

    /**
     * A height of 6000 pixels is tall enough for all seven rows to be laid out as children.
     */
    private fun DynamicScreenActivity.shownRows(): List<String> {
        val list = findViewById<RecyclerView>(R.id.rv_cards)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 6000)
        return (0 until list.childCount).map { i ->
            val row = list.getChildAt(i)
            row.findViewById<TextView>(R.id.tv_card_title).text.toString() + " / " + row.findViewById<TextView>(R.id.tv_card_lines).text
        }
    }

    /**
     * The cast exposes the WelleNia body builders that the presenter's declared type does not.
     */
    private val DynamicScreenActivity.welleNia get() = presenter as WelleNiaPresenter<*>

    /**
     * Bodies are compared as parsed JSON, so key order and spacing don't matter.
     */
    private fun json(text: String) = JsonParser.parseString(text)

    @Test
    fun feedListsHomeCardsAndFillsEachFromItsFetch() {
        val activity = launch()

        val home = backend.requests.first()
        // The home call is a POST with no query parameters.
        assertEquals("POST cams/graph-api {}", "${home.method} ${home.path} ${home.query}")
        // Only GAMES_LISTING answers 404; every other card answers 200.
        assertEquals(
            listOf("TEXT_LIST" to 200, "STATS" to 200, "GAMES_LISTING" to 404, "INFO_1" to 200, "CONTINUE" to 200, "SHARE" to 200, "SUBJECT_PICKER" to 200, "SAFETY_NET" to 200),
            backend.requests.drop(1).map { it.query["cacheKey"] to it.status }.sortedBy { order.indexOf(it.first) }
        )
        // Eight cards give seven rows. The failed GAMES_LISTING row shows its type as title, and
        // SAFETY_NET shows no row.
        assertEquals(listOf(
            "Today's tasks / Revise algebra: chapter 4\nAttempt the physics weekly test\nRead chemistry notes on bonding",
            "Your progress / Tests taken: 12\nAverage score: 78%\nClasses attended: 34 of 40",
            "GAMES_LISTING / $failed",
            "Notice / Classes resume on Monday at 9:00 AM",
            "Continue learning / Algebra - Quadratic equations (60%)\nOptics - Lenses (25%)",
            "Invite your friends / Share the app and study together",
            subjectPicker
        ), activity.shownRows())
        // The SAFETY_NET answer is stored on the application instance rather than shown.
        assertEquals("seed-project-1001", ClassplusApplication.getInstance().safetyNetResponse?.projectId)
    }

    @Test
    fun failedCardsRetryRunsTheSameFetchAgainThroughRetryApiCall() {
        val activity = launch()
        val failedCall = backend.requests.single { it.status == 404 }
        // Adding data for the failed card before the retry lets the retry succeed.
        backend.data.getAsJsonObject("cards").getAsJsonObject("data")
            .add("GAMES_LISTING", json("""{"title": "Games", "items": ["Word puzzle"]}"""))

        activity.findViewById<View>(com.google.android.material.R.id.snackbar_action).performClick()
        AppTestEnv.awaitIdle()

        val retried = backend.requests.last()
        assertEquals(failedCall.query, retried.query)
        // The retry sends the same query and body as the failed call.
        assertEquals(json(failedCall.body), json(retried.body))
        assertEquals(200, retried.status)
        // The filled card replaces the failure row at position 2.
        assertEquals("Games / Word puzzle", activity.shownRows()[2])
    }

    @Test
    fun tappingTheSubCategoryCardPutsItsChoiceToTheDeeplinkUrlAndReloadsTheFeed() {
        val activity = launch()
        val list = activity.findViewById<RecyclerView>(R.id.rv_cards)
        // Laying out first creates the row views that are clicked next. sent marks where this
        // test's own calls begin.
        activity.shownRows()
        val sent = backend.requests.size

        // Row 6 is the subject picker, and clicking it opens a popup listing the subjects.
        list.getChildAt(6).performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        assertEquals(listOf("Physics", "Chemistry"), (0 until menu.menu.size()).map { menu.menu.getItem(it).title.toString() })
        // Choosing item 1 selects id 12, so the PUT sends isSelected 1 for it and 0 for id 11.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.getItem(1))
        AppTestEnv.awaitIdle()

        val put = backend.requests[sent]
        assertEquals("PUT v2/users/subCategories 200", "${put.method} ${put.path} ${put.status}")
        // The token of the seeded session is sent as the access header.
        assertEquals("seed-student-token-7f3a", put.header("x-access-token"))
        assertEquals(
            json("""{"addCategory": true, "addSubCategory": true, "editScreenName": "home", "subCategoryList": [
                {"id": 11, "parentId": 1, "isSelected": 0}, {"id": 12, "parentId": 1, "isSelected": 1}]}"""),
            json(put.body)
        )
        // After the PUT succeeds, the home query is sent again and the picker row comes back
        // unchanged.
        val home = backend.requests[sent + 1]
        assertEquals("POST cams/graph-api {} 200", "${home.method} ${home.path} ${home.query} ${home.status}")
        assertEquals(subjectPicker, activity.shownRows()[6])
    }

    @Test
    fun aFailedScheduleFetchRetriesTheScheduleAndAnswersItsCallback() {
        // Every card loads, so the only retry offered is the schedule's.
        backend.data.getAsJsonObject("cards").getAsJsonObject("data").add("GAMES_LISTING", json("""{"title": "Games", "items": []}"""))
        val activity = launch()
        val token = backend.user.get("token").asString
        val replies = mutableListOf<Int?>()
        // Removing the token makes the schedule fetch fail; the token is restored before the
        // retry.
        backend.tokens.remove(token)
        // The callback records each responseStatus it receives.
        activity.presenter.fetchYourScheduleCard("query { yourSchedule }") { replies += it.responseStatus }
        AppTestEnv.awaitIdle()
        backend.tokens.add(token)
        val sent = backend.requests.size

        activity.findViewById<View>(com.google.android.material.R.id.snackbar_action).performClick()
        AppTestEnv.awaitIdle()

        // The callback is called twice, with 1 after the failure and 0 after the retry.
        assertEquals(listOf(1, 0), replies)
        // Exactly one new request follows, and it carries the same schedule query string.
        val retried = backend.requests.drop(sent).single()
        assertEquals("query { yourSchedule }", retried.json?.get("query")?.asString)
    }

    @Test
    fun emptyQueryOrCardTypeMarksTheCardFailedWithoutARequest() {
        val activity = launch()
        val sent = backend.requests.size

        // An empty query and a null card type each mark their card failed without sending a
        // request, so the count stays at sent.
        activity.presenter.fetchTextList("", 0, "TEXT_LIST")
        activity.presenter.fetchInfoCard("query { info { title items } }", 3, null)
        AppTestEnv.awaitIdle()

        assertEquals(sent, backend.requests.size)
        // Rows 0 and 3 keep their titles but show the failure text.
        assertEquals(listOf("Today's tasks / $failed", "Notice / $failed"), activity.shownRows().slice(listOf(0, 3)))
    }

    @Test
    fun queryBodySendsStudentIdOnlyForASignedInStudent() {
        val activity = launch()
        assertEquals(
            json("""{"query": "q", "variables": {"token": "seed-student-token-7f3a", "studentId": "5021"}}"""),
            activity.welleNia.buildQueryBody("q").json
        )

        // Seeding the session again as a tutor changes the user type. The same presenter then
        // leaves out studentId while still sending the token.
        AppTestEnv.seedSession(AppConstants.UserType.TUTOR.value)
        assertEquals(
            json("""{"query": "q", "variables": {"token": "seed-student-token-7f3a"}}"""),
            activity.welleNia.buildQueryBody("q").json
        )
    }

    @Test
    fun subCategoryBodyMarksTheEntryAtThePositionAndLeavesOutAnEmptyList() {
        val presenter = launch().welleNia
        // A null model gives three null fields and no list.
        assertEquals(
            json("""{"addCategory": null, "addSubCategory": null, "editScreenName": null}"""),
            presenter.buildSubCategoryBody(null, 1).json
        )
        // An empty list leaves the subCategoryList key out altogether.
        assertEquals(
            json("""{"addCategory": true, "addSubCategory": false, "editScreenName": "home"}"""),
            presenter.buildSubCategoryBody(SubCategoryModel(true, false, "home", emptyList()), 1).json
        )
        val items = listOf(SubCategoryModel.SubCategory(11, 1), SubCategoryModel.SubCategory(12, 1))
        // Position 0 marks the first entry with isSelected 1 and every other entry with 0.
        assertEquals(
            json("""{"addCategory": true, "addSubCategory": true, "editScreenName": "home", "subCategoryList": [
                {"id": 11, "parentId": 1, "isSelected": 1}, {"id": 12, "parentId": 1, "isSelected": 0}]}"""),
            presenter.buildSubCategoryBody(SubCategoryModel(true, true, "home", items), 0).json
        )
    }
}
