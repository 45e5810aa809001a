/*
 * Declares CreditManagementActivity as a BaseActivity subclass with no members.
 */
package co.classplus.app.ui.common.creditmanagement

import co.classplus.app.ui.base.BaseActivity

class CreditManagementActivity : BaseActivity()
