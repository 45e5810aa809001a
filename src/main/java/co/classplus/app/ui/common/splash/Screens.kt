/*
 * Declares KSplashActivity as a BaseActivity subclass with no members.
 */
package co.classplus.app.ui.common.splash

import co.classplus.app.ui.base.BaseActivity

class KSplashActivity : BaseActivity()
