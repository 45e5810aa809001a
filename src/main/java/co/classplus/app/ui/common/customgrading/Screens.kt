/*
 * Declares CustomGradingActivity as a BaseActivity subclass with no members.
 */
package co.classplus.app.ui.common.customgrading

import co.classplus.app.ui.base.BaseActivity

class CustomGradingActivity : BaseActivity()
