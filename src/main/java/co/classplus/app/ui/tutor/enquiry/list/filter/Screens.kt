/*
 * Declares EnquiryFilterActivity, a BaseActivity subclass adding no members or overrides.
 */
package co.classplus.app.ui.tutor.enquiry.list.filter

import co.classplus.app.ui.base.BaseActivity

class EnquiryFilterActivity : BaseActivity()
