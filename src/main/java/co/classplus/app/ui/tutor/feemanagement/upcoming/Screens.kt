/*
 * Declares UpcomingFragment, a BaseFragment subclass adding no members or overrides.
 */
package co.classplus.app.ui.tutor.feemanagement.upcoming

import base.BaseFragment

class UpcomingFragment : BaseFragment()
