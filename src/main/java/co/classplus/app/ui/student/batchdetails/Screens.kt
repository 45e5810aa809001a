/*
 * Declares StudentBatchDetailsActivity, a BaseActivity subclass adding no members or overrides.
 */
package co.classplus.app.ui.student.batchdetails

import co.classplus.app.ui.base.BaseActivity

class StudentBatchDetailsActivity : BaseActivity()
