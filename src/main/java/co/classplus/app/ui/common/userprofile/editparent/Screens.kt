/*
 * Declares AddEditParentActivity as a BaseActivity subclass with no members.
 */
package co.classplus.app.ui.common.userprofile.editparent

import co.classplus.app.ui.base.BaseActivity

class AddEditParentActivity : BaseActivity()
