/*
 * Declares UnpaidFragment, a BaseFragment subclass adding no members or overrides.
 */
package co.classplus.app.ui.tutor.feemanagement.unpaid

import base.BaseFragment

class UnpaidFragment : BaseFragment()
