/*
 * Declares SingleQuesFragment, a BaseFragment subclass adding no members or overrides.
 */
package co.classplus.app.ui.student.cms.question

import base.BaseFragment

class SingleQuesFragment : BaseFragment()
