/*
 * Declares PaymentsInstallmentsActivity, a BaseActivity subclass adding no members or overrides.
 */
package co.classplus.app.ui.tutor.feemanagement.feerecord.installments

import co.classplus.app.ui.base.BaseActivity

class PaymentsInstallmentsActivity : BaseActivity()
