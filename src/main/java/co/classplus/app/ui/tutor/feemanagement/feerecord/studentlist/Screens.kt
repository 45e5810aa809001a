/*
 * Declares StudentListActivity, a BaseActivity subclass adding no members or overrides.
 */
package co.classplus.app.ui.tutor.feemanagement.feerecord.studentlist

import co.classplus.app.ui.base.BaseActivity

class StudentListActivity : BaseActivity()
