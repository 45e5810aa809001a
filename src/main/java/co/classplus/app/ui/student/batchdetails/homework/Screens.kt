/*
 * Declares StudentHomeworkDetailActivity, a BaseActivity subclass adding no members or overrides.
 */
package co.classplus.app.ui.student.batchdetails.homework

import co.classplus.app.ui.base.BaseActivity

class StudentHomeworkDetailActivity : BaseActivity()
