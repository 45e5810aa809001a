/*
 * Declares CreditInfoActivity as a BaseActivity subclass with no members.
 */
package co.classplus.app.ui.common.creditmanagement.info

import co.classplus.app.ui.base.BaseActivity

class CreditInfoActivity : BaseActivity()
