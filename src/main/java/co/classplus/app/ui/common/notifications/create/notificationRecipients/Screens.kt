/*
 * Declares NotificationRecipientsActivity as a BaseActivity subclass with no members.
 */
package co.classplus.app.ui.common.notifications.create.notificationRecipients

import co.classplus.app.ui.base.BaseActivity

class NotificationRecipientsActivity : BaseActivity()
