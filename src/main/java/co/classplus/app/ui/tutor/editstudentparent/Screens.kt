/*
 * Declares EditStudentParentActivity, a BaseActivity subclass adding no members or overrides.
 */
package co.classplus.app.ui.tutor.editstudentparent

import co.classplus.app.ui.base.BaseActivity

class EditStudentParentActivity : BaseActivity()
