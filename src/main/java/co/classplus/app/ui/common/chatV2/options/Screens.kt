/*
 * Declares CategoryActivity as a BaseActivity subclass with no members.
 */
package co.classplus.app.ui.common.chatV2.options

import co.classplus.app.ui.base.BaseActivity

class CategoryActivity : BaseActivity()
