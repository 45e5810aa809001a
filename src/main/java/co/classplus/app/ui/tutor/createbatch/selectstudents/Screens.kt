/*
 * Declares SelectStudentsFragment, a BaseFragment subclass adding no members or overrides.
 */
package co.classplus.app.ui.tutor.createbatch.selectstudents

import base.BaseFragment

class SelectStudentsFragment : BaseFragment()
