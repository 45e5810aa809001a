/*
 * Declares EditTestMarksFragment, a BaseFragment subclass adding no members or overrides.
 */
package co.classplus.app.ui.tutor.testdetails.editmarks

import base.BaseFragment

class EditTestMarksFragment : BaseFragment()
