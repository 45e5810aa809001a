/*
 * Declares FeeRecordActivity, a BaseActivity subclass adding no members or overrides.
 */
package co.classplus.app.ui.tutor.feemanagement.feerecord

import co.classplus.app.ui.base.BaseActivity

class FeeRecordActivity : BaseActivity()
