/*
 * Declares UserProfileActivity as a BaseActivity subclass with no members.
 */
package co.classplus.app.ui.common.userprofile

import co.classplus.app.ui.base.BaseActivity

class UserProfileActivity : BaseActivity()
