/*
 * Declares AttendanceActivity, a BaseActivity subclass adding no members or overrides.
 */
package co.classplus.app.ui.tutor.attendance

import co.classplus.app.ui.base.BaseActivity

class AttendanceActivity : BaseActivity()
