/*
 * Declares EditProfileActivity as a BaseActivity subclass with no members.
 */
package co.classplus.app.ui.common.profile

import co.classplus.app.ui.base.BaseActivity

class EditProfileActivity : BaseActivity()
