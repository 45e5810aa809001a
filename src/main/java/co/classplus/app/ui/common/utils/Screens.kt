/*
 * Declares CommonOnlinePayActivity as a BaseActivity subclass with no members.
 */
package co.classplus.app.ui.common.utils

import co.classplus.app.ui.base.BaseActivity

class CommonOnlinePayActivity : BaseActivity()
