/*
 * Declares AfterTutorSignupActivity as a BaseActivity subclass with no members.
 */
package co.classplus.app.ui.common.registrationtutor

import co.classplus.app.ui.base.BaseActivity

class AfterTutorSignupActivity : BaseActivity()
