/*
 * Declares StoreTestStatsActivity, a BaseActivity subclass adding no members or overrides.
 */
package co.classplus.app.ui.common.videostore.teststats

import co.classplus.app.ui.base.BaseActivity

class StoreTestStatsActivity : BaseActivity()
