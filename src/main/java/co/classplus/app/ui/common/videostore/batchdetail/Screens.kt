/*
 * Declares ContentActivity and OnlineBatchDetailActivity as BaseActivity subclasses with no
 * members.
 */
package co.classplus.app.ui.common.videostore.batchdetail

import co.classplus.app.ui.base.BaseActivity

class ContentActivity : BaseActivity()
class OnlineBatchDetailActivity : BaseActivity()
