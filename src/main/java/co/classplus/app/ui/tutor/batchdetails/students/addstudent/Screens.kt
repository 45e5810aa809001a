/*
 * Declares AddStudentsActivity, a BaseActivity subclass adding no members or overrides.
 */
package co.classplus.app.ui.tutor.batchdetails.students.addstudent

import co.classplus.app.ui.base.BaseActivity

class AddStudentsActivity : BaseActivity()
