/*
 * Declares BatchDetailsActivity, a BaseActivity subclass adding no members or overrides.
 */
package co.classplus.app.ui.tutor.batchdetails

import co.classplus.app.ui.base.BaseActivity

class BatchDetailsActivity : BaseActivity()
