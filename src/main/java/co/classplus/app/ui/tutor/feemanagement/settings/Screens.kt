/*
 * Declares PaymentSettingsActivity, a BaseActivity subclass adding no members or overrides.
 */
package co.classplus.app.ui.tutor.feemanagement.settings

import co.classplus.app.ui.base.BaseActivity

class PaymentSettingsActivity : BaseActivity()
