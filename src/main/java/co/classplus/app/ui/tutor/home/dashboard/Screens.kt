/*
 * Declares DashboardFragment, a BaseFragment subclass adding no members or overrides.
 */
package co.classplus.app.ui.tutor.home.dashboard

import base.BaseFragment

class DashboardFragment : BaseFragment()
