/*
 * Declares FreeResourcesActivity as a BaseActivity subclass with no members.
 */
package co.classplus.app.ui.common.freeresources

import co.classplus.app.ui.base.BaseActivity

class FreeResourcesActivity : BaseActivity()
