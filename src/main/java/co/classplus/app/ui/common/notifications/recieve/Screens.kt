/*
 * Declares NotificationPanelActivity as a BaseActivity subclass with no members.
 */
package co.classplus.app.ui.common.notifications.recieve

import co.classplus.app.ui.base.BaseActivity

class NotificationPanelActivity : BaseActivity()
