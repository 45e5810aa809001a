/*
 * Declares CreateBatchActivity, a BaseActivity subclass adding no members or overrides.
 */
package co.classplus.app.ui.tutor.createbatch

import co.classplus.app.ui.base.BaseActivity

class CreateBatchActivity : BaseActivity()
