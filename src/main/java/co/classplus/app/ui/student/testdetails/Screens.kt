/*
 * Declares StudentTestPerformanceActivity, a BaseActivity subclass adding no members or overrides.
 */
package co.classplus.app.ui.student.testdetails

import co.classplus.app.ui.base.BaseActivity

class StudentTestPerformanceActivity : BaseActivity()
