/*
 * Declares AddEnquiryActivity and AssignLeadActivity, two BaseActivity subclasses without members.
 */
package co.classplus.app.ui.tutor.enquiry.create

import co.classplus.app.ui.base.BaseActivity

class AddEnquiryActivity : BaseActivity()
class AssignLeadActivity : BaseActivity()
