/*
 * Declares TestTakingActivity, a BaseActivity subclass adding no members or overrides.
 */
package co.classplus.app.ui.student.cms.taketest

import co.classplus.app.ui.base.BaseActivity

class TestTakingActivity : BaseActivity()
