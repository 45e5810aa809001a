/*
 * Declares PaidFragment, a BaseFragment subclass adding no members or overrides.
 */
package co.classplus.app.ui.tutor.feemanagement.paid

import base.BaseFragment

class PaidFragment : BaseFragment()
