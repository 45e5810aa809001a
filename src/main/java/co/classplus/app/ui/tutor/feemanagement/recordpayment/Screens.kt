/*
 * Declares RecordPaymentActivity, a BaseActivity subclass adding no members or overrides.
 */
package co.classplus.app.ui.tutor.feemanagement.recordpayment

import co.classplus.app.ui.base.BaseActivity

class RecordPaymentActivity : BaseActivity()
