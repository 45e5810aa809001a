/*
 * Declares EnquiriesActivity, a BaseActivity subclass adding no members or overrides.
 */
package co.classplus.app.ui.tutor.enquiry.list

import co.classplus.app.ui.base.BaseActivity

class EnquiriesActivity : BaseActivity()
