/*
 * Robolectric tests of EditEnquiryActivity, opened with a seeded enquiry in PARAM_ENQUIRY and
 * saved through btn_save. A save is checked in three places: the PATCH the backend recorded, the
 * stored enquiry read back through seededEnquiry, and the toast or snackbar with the activity's
 * result. The user type seeded for the session decides whether the request carries tutorId.
 */
package app.enquiry

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import co.classplus.app.R
import co.classplus.app.data.model.enquiry.Enquiry
import co.classplus.app.ui.tutor.enquiry.edit.EditEnquiryActivity
import co.classplus.app.ui.tutor.enquiry.edit.EditEnquiryActivity.Companion.PARAM_ENQUIRY
import co.classplus.app.utils.AppConstants
import hosts.EditEnquiryHost.Companion.seededEnquiry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testsupport.AppTestEnv

@RunWith(RobolectricTestRunner::class)
class EditEnquiryActivityTest {

    /**
     * Reads AppTestEnv.backend on each access, so it is the backend that start() set up for the
     * current test.
     */
    private val backend get() = AppTestEnv.backend

    @Before
    fun setUp() {
        AppTestEnv.start()
    }

    private fun open(enquiry: Enquiry): EditEnquiryActivity {
        val app = RuntimeEnvironment.getApplication()
        // The enquiry travels as a Parcelable extra, the same key the activity's result intent
        // uses below.
        val intent = Intent(app, EditEnquiryActivity::class.java).putExtra(PARAM_ENQUIRY, enquiry)
        return Robolectric.buildActivity(EditEnquiryActivity::class.java, intent).setup().get()
    }

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    /**
     * awaitIdle after the click lets the PATCH answer reach the activity before assertions run.
     */
    private fun Activity.save() {
        findViewById<View>(R.id.btn_save).performClick()
        AppTestEnv.awaitIdle()
    }

    @Test
    fun savesEditedEnquiryAndClosesWithIt() {
        AppTestEnv.seedSession(AppConstants.UserType.STUDENT.value)
        val enquiry = seededEnquiry(901)
        val activity = open(enquiry)
        assertEquals("Neha Kapoor", activity.findViewById<EditText>(R.id.et_name).text.toString())
        assertEquals("Wants weekend batches", activity.findViewById<EditText>(R.id.et_notes).text.toString())

        activity.type(R.id.et_subject, "Chemistry")
        activity.type(R.id.et_notes, "Moved to the weekday batch")
        activity.findViewById<CheckBox>(R.id.cb_send_sms).isChecked = true
        activity.save()

        val request = backend.requests.single()
        assertEquals("PATCH enquiries/901 200", "${request.method} ${request.path} ${request.status}")
        assertNull(request.query["tutorId"])
        val edited = enquiry.copy(subject = "Chemistry", notes = "Moved to the weekday batch", sendSms = true)
        assertEquals(edited, seededEnquiry(901))
        assertEquals(activity.getString(R.string.enquiry_editing_success_msg), ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(edited, shadowOf(activity).resultIntent.getParcelableExtra<Enquiry>(PARAM_ENQUIRY))
    }

    @Test
    fun emptyNameShowsErrorChangesNothingAndRetrySendsSameEdit() {
        AppTestEnv.seedSession(AppConstants.UserType.TUTOR.value)
        val before = seededEnquiry(902)
        val activity = open(before)
        activity.type(R.id.et_name, " ")
        activity.type(R.id.et_notes, "Call after exams")
        activity.save()

        assertEquals("Please enter the name",
            activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
        assertEquals(before, seededEnquiry(902))
        assertFalse(activity.isFinishing)

        activity.findViewById<View>(com.google.android.material.R.id.snackbar_action).performClick()
        AppTestEnv.awaitIdle()

        // Destructuring needs at least two recorded requests; the size check makes it exactly two.
        val (first, retry) = backend.requests
        assertEquals(2, backend.requests.size)
        assertEquals(listOf(400, 400), listOf(first.status, retry.status))
        assertEquals(listOf("310", "310"), listOf(first.query["tutorId"], retry.query["tutorId"]))
        assertEquals("Call after exams", first.json!!.get("notes").asString)
        assertEquals(first.body, retry.body)
        assertEquals(before, seededEnquiry(902))
    }
}
