/*
 * Declares UpdateBatchActivity, a BaseActivity subclass adding no members or overrides.
 */
package co.classplus.app.ui.tutor.createbatch.batchupdate

import co.classplus.app.ui.base.BaseActivity

class UpdateBatchActivity : BaseActivity()
