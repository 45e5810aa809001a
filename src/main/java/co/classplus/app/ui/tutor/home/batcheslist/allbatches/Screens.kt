/*
 * Declares AllBatchesActivity, a BaseActivity subclass adding no members or overrides.
 */
package co.classplus.app.ui.tutor.home.batcheslist.allbatches

import co.classplus.app.ui.base.BaseActivity

class AllBatchesActivity : BaseActivity()
