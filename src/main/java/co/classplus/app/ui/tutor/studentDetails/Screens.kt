/*
 * Declares StudentDetailsActivity, a BaseActivity subclass adding no members or overrides.
 */
package co.classplus.app.ui.tutor.studentDetails

import co.classplus.app.ui.base.BaseActivity

class StudentDetailsActivity : BaseActivity()
