/*
 * Declares TestReportActivity, a BaseActivity subclass adding no members or overrides.
 */
package co.classplus.app.ui.student.cms.report

import co.classplus.app.ui.base.BaseActivity

class TestReportActivity : BaseActivity()
