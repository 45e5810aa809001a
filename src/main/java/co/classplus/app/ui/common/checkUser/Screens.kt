/*
 * Declares CheckUserActivity as a BaseActivity subclass with no members.
 */
package co.classplus.app.ui.common.checkUser

import co.classplus.app.ui.base.BaseActivity

class CheckUserActivity : BaseActivity()
