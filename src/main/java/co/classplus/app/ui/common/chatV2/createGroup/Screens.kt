/*
 * Declares CreateGroupActivity as a BaseActivity subclass with no members.
 */
package co.classplus.app.ui.common.chatV2.createGroup

import co.classplus.app.ui.base.BaseActivity

class CreateGroupActivity : BaseActivity()
