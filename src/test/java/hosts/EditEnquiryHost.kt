package hosts

import android.os.Bundle
import co.classplus.app.R
import co.classplus.app.data.model.enquiry.Enquiry
import co.classplus.app.ui.tutor.enquiry.edit.EditEnquiryActivity
import testsupport.AppTestEnv

/**
 * The enquiry edit screen as the enquiry list (outside this part) opens it: with the backend
 * stand-in's seeded enquiry of extra `enquiryId` (default: the first one).
 * Start: `-Dstart=hosts.EditEnquiryHost [-Dextras=enquiryId:int=902]`.
 */
class EditEnquiryHost : EditEnquiryActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so the screen inflates with it.
        setTheme(R.style.AppTheme)
        // Filled only when the caller gave no enquiry, and before super.onCreate so the enquiry is
        // already in the intent.
        if (!intent.hasExtra(PARAM_ENQUIRY)) intent.putExtra(PARAM_ENQUIRY, seededEnquiry(intent.getIntExtra("enquiryId", 0)))
        super.onCreate(savedInstanceState)
    }

    companion object {
        /** The stand-in's enquiry [id] as it stores it now; id 0 is the first one. */
        fun seededEnquiry(id: Int): Enquiry {
            val items = AppTestEnv.backend.data.getAsJsonObject("enquiries").getAsJsonArray("items")
            // Id 0 takes the first item. An id that matches no item fails with an error.
            val item = items.firstOrNull { id == 0 || it.asJsonObject.get("id").asInt == id } ?: error("no seeded enquiry $id")
            return AppTestEnv.backend.gson.fromJson(item, Enquiry::class.java)
        }
    }
}
