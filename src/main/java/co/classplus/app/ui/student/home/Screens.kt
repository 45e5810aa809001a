/*
 * Declares StudentHomeActivity, a BaseActivity subclass adding no members or overrides.
 */
package co.classplus.app.ui.student.home

import co.classplus.app.ui.base.BaseActivity

class StudentHomeActivity : BaseActivity()
