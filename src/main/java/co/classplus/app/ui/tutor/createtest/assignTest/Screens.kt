/*
 * Declares AssignTestToStudentsActivity, a BaseActivity subclass adding no members or overrides.
 */
package co.classplus.app.ui.tutor.createtest.assignTest

import co.classplus.app.ui.base.BaseActivity

class AssignTestToStudentsActivity : BaseActivity()
