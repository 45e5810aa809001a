/*
 * Declares ChatWindowActivity and ShowAllFiltersActivity as BaseActivity subclasses with no
 * members.
 */
package co.classplus.app.ui.common.chat.chatwindow

import co.classplus.app.ui.base.BaseActivity

class ChatWindowActivity : BaseActivity()
class ShowAllFiltersActivity : BaseActivity()
