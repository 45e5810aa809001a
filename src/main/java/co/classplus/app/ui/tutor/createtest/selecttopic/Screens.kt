/*
 * Declares SelectTopicFragment, a BaseFragment subclass adding no members or overrides.
 */
package co.classplus.app.ui.tutor.createtest.selecttopic

import base.BaseFragment

class SelectTopicFragment : BaseFragment()
