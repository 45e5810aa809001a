/*
 * Declares SignUpsActivity, a BaseActivity subclass adding no members or overrides.
 */
package co.classplus.app.ui.tutor.signups

import co.classplus.app.ui.base.BaseActivity

class SignUpsActivity : BaseActivity()
