/*
 * Declares TestTimingsFragment, a BaseFragment subclass adding no members or overrides.
 */
package co.classplus.app.ui.tutor.createtest.testtimings

import base.BaseFragment

class TestTimingsFragment : BaseFragment()
