/*
 * Declares OtpActivity as a BaseActivity subclass with no members.
 */
package co.classplus.app.ui.common.otp

import co.classplus.app.ui.base.BaseActivity

class OtpActivity : BaseActivity()
