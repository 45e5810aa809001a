/*
 * Declares CreateBroadcastActivity as a BaseActivity subclass with no members.
 */
package co.classplus.app.ui.common.chatV2.createBroadcast

import co.classplus.app.ui.base.BaseActivity

class CreateBroadcastActivity : BaseActivity()
