/*
 * Declares NotificationLandingActivity as a BaseActivity subclass with no members.
 */
package co.classplus.app.ui.common.deeplink

import co.classplus.app.ui.base.BaseActivity

class NotificationLandingActivity : BaseActivity()
