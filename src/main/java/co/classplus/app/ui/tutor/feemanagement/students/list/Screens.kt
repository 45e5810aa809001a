/*
 * Declares PaymentStudentsFragment, a BaseFragment subclass adding no members or overrides.
 */
package co.classplus.app.ui.tutor.feemanagement.students.list

import base.BaseFragment

class PaymentStudentsFragment : BaseFragment()
