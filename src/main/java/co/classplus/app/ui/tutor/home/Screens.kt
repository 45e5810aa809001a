/*
 * Declares HomeActivity, a BaseActivity subclass adding no members or overrides.
 */
package co.classplus.app.ui.tutor.home

import co.classplus.app.ui.base.BaseActivity

class HomeActivity : BaseActivity()
