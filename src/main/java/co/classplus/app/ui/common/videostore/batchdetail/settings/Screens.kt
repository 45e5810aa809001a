/*
 * Declares OnlineBatchSettingsActivity as a BaseActivity subclass with no members.
 */
package co.classplus.app.ui.common.videostore.batchdetail.settings

import co.classplus.app.ui.base.BaseActivity

class OnlineBatchSettingsActivity : BaseActivity()
