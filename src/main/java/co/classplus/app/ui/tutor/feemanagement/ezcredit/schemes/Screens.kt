/*
 * Declares EzCreditSchemesActivity, a BaseActivity subclass adding no members or overrides.
 */
package co.classplus.app.ui.tutor.feemanagement.ezcredit.schemes

import co.classplus.app.ui.base.BaseActivity

class EzCreditSchemesActivity : BaseActivity()
