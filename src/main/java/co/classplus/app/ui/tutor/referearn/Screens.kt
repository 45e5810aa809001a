/*
 * Declares ReferEarnActivity, a BaseActivity subclass adding no members or overrides.
 */
package co.classplus.app.ui.tutor.referearn

import co.classplus.app.ui.base.BaseActivity

class ReferEarnActivity : BaseActivity()
