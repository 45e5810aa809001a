/*
 * Declares RecommendReceiptActivity, a BaseActivity subclass adding no members or overrides.
 */
package co.classplus.app.ui.common.videostore.recommendCourse.selectReceipt

import co.classplus.app.ui.base.BaseActivity

class RecommendReceiptActivity : BaseActivity()
