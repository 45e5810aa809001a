/*
 * Declares StudentPaymentDetailsActivity, a BaseActivity subclass adding no members or overrides.
 */
package co.classplus.app.ui.tutor.feemanagement.students.paymentdetails

import co.classplus.app.ui.base.BaseActivity

class StudentPaymentDetailsActivity : BaseActivity()
