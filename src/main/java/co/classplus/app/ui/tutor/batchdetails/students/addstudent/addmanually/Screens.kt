/*
 * Declares AddContactManuallyActivity, a BaseActivity subclass adding no members or overrides.
 */
package co.classplus.app.ui.tutor.batchdetails.students.addstudent.addmanually

import co.classplus.app.ui.base.BaseActivity

class AddContactManuallyActivity : BaseActivity()
