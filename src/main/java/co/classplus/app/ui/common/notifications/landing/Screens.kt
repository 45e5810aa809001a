/*
 * Declares LandingActivity as a BaseActivity subclass with no members.
 */
package co.classplus.app.ui.common.notifications.landing

import co.classplus.app.ui.base.BaseActivity

class LandingActivity : BaseActivity()
