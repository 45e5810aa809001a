/*
 * Declares SelectHomeworkStudentActivity, a BaseActivity subclass adding no members or overrides.
 */
package co.classplus.app.ui.tutor.batchdetails.homework.selectStudent

import co.classplus.app.ui.base.BaseActivity

class SelectHomeworkStudentActivity : BaseActivity()
