/*
 * Declares PaymentsActivity, a BaseActivity subclass adding no members or overrides.
 */
package co.classplus.app.ui.tutor.feemanagement

import co.classplus.app.ui.base.BaseActivity

class PaymentsActivity : BaseActivity()
