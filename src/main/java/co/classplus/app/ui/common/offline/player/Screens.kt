/*
 * Declares OnlineExoPlayerActivity as a BaseActivity subclass with no members.
 */
package co.classplus.app.ui.common.offline.player

import co.classplus.app.ui.base.BaseActivity

class OnlineExoPlayerActivity : BaseActivity()
