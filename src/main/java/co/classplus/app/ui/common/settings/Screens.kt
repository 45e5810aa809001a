/*
 * Declares SettingsActivity as a BaseActivity subclass with no members.
 */
package co.classplus.app.ui.common.settings

import co.classplus.app.ui.base.BaseActivity

class SettingsActivity : BaseActivity()
