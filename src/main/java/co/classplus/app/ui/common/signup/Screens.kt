/*
 * Declares SignUpActivityV2 as an empty class and SignupActivity as a BaseActivity subclass with
 * no members.
 */
package co.classplus.app.ui.common.signup

import co.classplus.app.ui.base.BaseActivity

class SignUpActivityV2
class SignupActivity : BaseActivity()
