/*
 * Declares PaymentNotificationsActivity, a BaseActivity subclass adding no members or overrides.
 */
package co.classplus.app.ui.tutor.feemanagement.settings.notifications

import co.classplus.app.ui.base.BaseActivity

class PaymentNotificationsActivity : BaseActivity()
