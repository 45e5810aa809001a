/*
 * Declares PaymentsListingActivity as a BaseActivity subclass with no members.
 */
package co.classplus.app.ui.common.userprofile.paymentsfragment.paymentslisting

import co.classplus.app.ui.base.BaseActivity

class PaymentsListingActivity : BaseActivity()
