/*
 * Declares TestPerformanceActivity, a BaseActivity subclass adding no members or overrides.
 */
package co.classplus.app.ui.tutor.testdetails

import co.classplus.app.ui.base.BaseActivity

class TestPerformanceActivity : BaseActivity()
