/*
 * Declares CreateNotificationsActivity as a BaseActivity subclass with no members.
 */
package co.classplus.app.ui.common.notifications.create

import co.classplus.app.ui.base.BaseActivity

class CreateNotificationsActivity : BaseActivity()
