/*
 * Declares BatchTimingActivity, a BaseActivity subclass adding no members or overrides.
 */
package co.classplus.app.ui.tutor.batchTimings

import co.classplus.app.ui.base.BaseActivity

class BatchTimingActivity : BaseActivity()
