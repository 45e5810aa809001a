/*
 * Declares EnquiryHistoryActivity, a BaseActivity subclass adding no members or overrides.
 */
package co.classplus.app.ui.tutor.enquiry.details.history

import co.classplus.app.ui.base.BaseActivity

class EnquiryHistoryActivity : BaseActivity()
