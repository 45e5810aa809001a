/*
 * Presenter contract for the enquiry edit screen: tutor id lookup and the edit request.
 */
package app.enquiry

import co.classplus.app.data.model.enquiry.Enquiry
import base.MvpPresenter

interface EnquiryEditPresenterContract<V : EnquiryEditView> : MvpPresenter<V> {
    fun getTutorId(): Int
    fun editEnquiry(enquiry: Enquiry, tutorId: Int)
}
