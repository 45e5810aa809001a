/*
 * Fills editable fields from the enquiry in the launching intent, rebuilds an enquiry from those
 * fields when save is tapped, and sends it with the tutor id to the injected presenter. The
 * presenter answers through onEnquiryUpdated, which sets the result and closes the screen. The
 * presenter is attached in onCreate after injection and detached in onDestroy.
 */
package co.classplus.app.ui.tutor.enquiry.edit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import app.enquiry.EnquiryEditPresenterContract
import app.enquiry.EnquiryEditView
import co.classplus.app.R
import co.classplus.app.data.model.enquiry.Enquiry
import co.classplus.app.ui.base.BaseActivity
import javax.inject.Inject

/**
 * Edits the enquiry handed in as [PARAM_ENQUIRY]; after a saved edit it closes with the enquiry as
 * sent under the same key.
 */
open class EditEnquiryActivity : BaseActivity(), EnquiryEditView {

    /**
     * Set by injectEditEnquiryActivity in onCreate; reading it before that throws, because it is
     * lateinit.
     */
    @Inject
    lateinit var presenter: EnquiryEditPresenterContract<EnquiryEditView>

    /**
     * Assigned only when the intent carries an enquiry; otherwise the activity finishes before the
     * save listener exists, so it is never read unset.
     */
    private lateinit var enquiry: Enquiry

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_enquiry)
        activityComponent.injectEditEnquiryActivity(this)
        presenter.onAttach(this)
        val given = intent.getParcelableExtra<Enquiry>(PARAM_ENQUIRY)
        if (given == null) {
            finish()
            return
        }
        enquiry = given
        // Fields are filled only on first creation, so after recreation the text the views restore
        // keeps the user's unsaved edits.
        if (savedInstanceState == null) showEnquiry(given)
        findViewById<Button>(R.id.btn_save).setOnClickListener {
            presenter.editEnquiry(editedEnquiry(), presenter.getTutorId())
        }
    }

    private fun showEnquiry(enquiry: Enquiry) {
        text(R.id.et_name).setText(enquiry.name)
        text(R.id.et_mobile).setText(enquiry.mobile)
        text(R.id.et_subject).setText(enquiry.subject)
        text(R.id.et_assigned_lead).setText(enquiry.assignedLead)
        text(R.id.et_source).setText(enquiry.source)
        text(R.id.et_notes).setText(enquiry.notes)
        findViewById<TextView>(R.id.tv_created_at).text =
            enquiry.createdAt?.let { getString(R.string.enquiry_created_at, it) }
        // A null sendSms shows as unchecked.
        findViewById<CheckBox>(R.id.cb_send_sms).isChecked = enquiry.sendSms == true
    }

    /**
     * copy keeps every field not shown on screen from the original. Each text field is trimmed, so
     * "  abc " is sent as "abc" and a cleared field as an empty string rather than null.
     */
    private fun editedEnquiry() = enquiry.copy(
        name = value(R.id.et_name),
        mobile = value(R.id.et_mobile),
        subject = value(R.id.et_subject),
        assignedLead = value(R.id.et_assigned_lead),
        source = value(R.id.et_source),
        notes = value(R.id.et_notes),
        sendSms = findViewById<CheckBox>(R.id.cb_send_sms).isChecked
    )

    private fun text(id: Int) = findViewById<EditText>(id)

    private fun value(id: Int) = text(id).text.toString().trim()

    /**
     * The result carries the enquiry the presenter passes back, not the locally edited copy.
     */
    override fun onEnquiryUpdated(enquiry: Enquiry) {
        setResult(Activity.RESULT_OK, Intent().putExtra(PARAM_ENQUIRY, enquiry))
        finish()
    }

    override fun onDestroy() {
        presenter.onDetach()
        super.onDestroy()
    }

    companion object {
        const val PARAM_ENQUIRY = "param_enquiry"
    }
}
