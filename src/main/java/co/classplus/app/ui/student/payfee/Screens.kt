/*
 * Declares PayFeeActivity, a BaseActivity subclass adding no members or overrides.
 */
package co.classplus.app.ui.student.payfee

import co.classplus.app.ui.base.BaseActivity

class PayFeeActivity : BaseActivity()
