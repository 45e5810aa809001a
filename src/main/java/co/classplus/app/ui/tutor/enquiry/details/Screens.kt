/*
 * Declares EnquiryDetailsActivity, a BaseActivity subclass adding no members or overrides.
 */
package co.classplus.app.ui.tutor.enquiry.details

import co.classplus.app.ui.base.BaseActivity

class EnquiryDetailsActivity : BaseActivity()
