/*
 * Declares StudentKycActivity, a BaseActivity subclass adding no members or overrides.
 */
package co.classplus.app.ui.student.onboardingKyc

import co.classplus.app.ui.base.BaseActivity

class StudentKycActivity : BaseActivity()
