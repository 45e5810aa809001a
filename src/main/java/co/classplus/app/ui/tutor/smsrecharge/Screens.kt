/*
 * Declares SmsRechargeActivity, a BaseActivity subclass adding no members or overrides.
 */
package co.classplus.app.ui.tutor.smsrecharge

import co.classplus.app.ui.base.BaseActivity

class SmsRechargeActivity : BaseActivity()
