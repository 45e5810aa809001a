/*
 * Declares AddStudentFromContactsActivity, a BaseActivity subclass adding no members or overrides.
 */
package co.classplus.app.ui.tutor.batchdetails.students.addstudent.addfromcontacts

import co.classplus.app.ui.base.BaseActivity

class AddStudentFromContactsActivity : BaseActivity()
