/*
 * Callback through which the edit presenter hands the saved enquiry to its screen.
 */
package app.enquiry

import co.classplus.app.data.model.enquiry.Enquiry
import base.MvpView

interface EnquiryEditView : MvpView {
    fun onEnquiryUpdated(enquiry: Enquiry)
}
