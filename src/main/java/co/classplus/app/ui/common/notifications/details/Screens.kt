/*
 * Declares NotificationDetailActivity as a BaseActivity subclass with no members.
 */
package co.classplus.app.ui.common.notifications.details

import co.classplus.app.ui.base.BaseActivity

class NotificationDetailActivity : BaseActivity()
