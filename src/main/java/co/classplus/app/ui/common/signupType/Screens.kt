/*
 * Declares SignUpTypeActivity as a BaseActivity subclass with no members.
 */
package co.classplus.app.ui.common.signupType

import co.classplus.app.ui.base.BaseActivity

class SignUpTypeActivity : BaseActivity()
