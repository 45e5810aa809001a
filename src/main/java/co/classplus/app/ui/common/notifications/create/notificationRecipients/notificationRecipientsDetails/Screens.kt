/*
 * Declares RecipientDetailsActivity as a BaseActivity subclass with no members.
 */
package co.classplus.app.ui.common.notifications.create.notificationRecipients.notificationRecipientsDetails

import co.classplus.app.ui.base.BaseActivity

class RecipientDetailsActivity : BaseActivity()
