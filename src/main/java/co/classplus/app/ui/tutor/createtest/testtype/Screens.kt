/*
 * Declares TestTypeFragment, a BaseFragment subclass adding no members or overrides.
 */
package co.classplus.app.ui.tutor.createtest.testtype

import base.BaseFragment

class TestTypeFragment : BaseFragment()
