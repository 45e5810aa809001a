/*
 * Checks ChatContactsActivity's contact list. On create the activity sends a single GET
 * conversationContacts with the session token, and each row shown joins its visible name and
 * mobile texts. A failed fetch leaves the list empty and offers a snackbar retry that fetches
 * again.
 */
package chatcontacts

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.R
import co.classplus.app.ui.common.chat.contacts.ChatContactsActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.AppTestEnv

@RunWith(RobolectricTestRunner::class)
class ChatContactsActivityTest {

    private val backend get() = AppTestEnv.backend

    @Before
    fun setUp() {
        AppTestEnv.start()
        AppTestEnv.seedSession()
    }

    /**
     * Hidden fields are dropped before joining, so a row without a visible mobile, such as the
     * batch row, shows its name alone. The 4000-pixel height lays out every row.
     */
    private fun ChatContactsActivity.shownRows(): List<String> {
        val list = findViewById<RecyclerView>(R.id.rv_contacts)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { i ->
            val row = list.getChildAt(i)
            listOf(R.id.tv_name, R.id.tv_mobile).map { row.findViewById<TextView>(it) }
                .filter { it.visibility == View.VISIBLE }.joinToString(" / ") { it.text }
        }
    }

    @Test
    fun listsContactsOfSignedInUser() {
        val activity = Robolectric.buildActivity(ChatContactsActivity::class.java).setup().get()
        AppTestEnv.awaitIdle()

        val request = backend.requests.single()
        assertEquals("GET conversationContacts", "${request.method} ${request.path}")
        // The token header matches the seeded user's token.
        assertEquals(backend.user.get("token").asString, request.header("x-access-token"))
        assertEquals(listOf(
            "Rahul Mehta (Physics tutor) / 9811122233",
            "Priya Nair (Maths tutor) / 9822233344",
            "Class 10 - Batch A",
            "Kabir Singh / 9833344455"
        ), activity.shownRows())
    }

    @Test
    fun failedFetchOffersRetryThatFetchesAgain() {
        val token = backend.user.get("token").asString
        // Without the token the backend answers 401.
        backend.tokens.remove(token)
        val activity = Robolectric.buildActivity(ChatContactsActivity::class.java).setup().get()
        AppTestEnv.awaitIdle()
        assertEquals(listOf(401), backend.requests.map { it.status })
        assertEquals(emptyList<String>(), activity.shownRows())

        backend.tokens.add(token)
        val action = activity.findViewById<View>(com.google.android.material.R.id.snackbar_action)
        // The backend's error message becomes the snackbar text.
        assertEquals("Invalid or expired token", activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
        action.performClick()
        AppTestEnv.awaitIdle()

        // With the token restored, the retry answers 200 and fills all 4 rows.
        assertEquals(listOf(401, 200), backend.requests.map { it.status })
        assertEquals(4, activity.shownRows().size)
    }
}
