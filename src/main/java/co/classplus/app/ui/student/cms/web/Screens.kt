/*
 * Declares CMSWebviewActivity, a BaseActivity subclass adding no members or overrides.
 */
package co.classplus.app.ui.student.cms.web

import co.classplus.app.ui.base.BaseActivity

class CMSWebviewActivity : BaseActivity()
