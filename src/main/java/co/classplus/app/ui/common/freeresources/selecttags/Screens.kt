/*
 * Declares SelectTagsActivity as a BaseActivity subclass with no members.
 */
package co.classplus.app.ui.common.freeresources.selecttags

import co.classplus.app.ui.base.BaseActivity

class SelectTagsActivity : BaseActivity()
