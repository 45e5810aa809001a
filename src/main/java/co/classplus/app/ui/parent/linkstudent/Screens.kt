/*
 * Declares SearchStudentActivity, a BaseActivity subclass adding no members or overrides.
 */
package co.classplus.app.ui.parent.linkstudent

import co.classplus.app.ui.base.BaseActivity

class SearchStudentActivity : BaseActivity()
