/*
 * Declares StudentHwActivity, a BaseActivity subclass adding no members or overrides.
 */
package co.classplus.app.ui.tutor.batchdetails.homework.studenthw

import co.classplus.app.ui.base.BaseActivity

class StudentHwActivity : BaseActivity()
