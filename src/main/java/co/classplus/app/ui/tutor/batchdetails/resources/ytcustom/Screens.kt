/*
 * Declares YTPlayerActivity, a BaseActivity subclass adding no members or overrides.
 */
package co.classplus.app.ui.tutor.batchdetails.resources.ytcustom

import co.classplus.app.ui.base.BaseActivity

class YTPlayerActivity : BaseActivity()
