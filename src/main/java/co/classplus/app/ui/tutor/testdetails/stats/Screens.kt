/*
 * Declares TestStatsFragment, a BaseFragment subclass adding no members or overrides.
 */
package co.classplus.app.ui.tutor.testdetails.stats

import base.BaseFragment

class TestStatsFragment : BaseFragment()
