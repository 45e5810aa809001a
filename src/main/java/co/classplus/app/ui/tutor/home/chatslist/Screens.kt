/*
 * Declares ChatsListFragment, a BaseFragment subclass adding no members or overrides.
 */
package co.classplus.app.ui.tutor.home.chatslist

import base.BaseFragment

class ChatsListFragment : BaseFragment()
