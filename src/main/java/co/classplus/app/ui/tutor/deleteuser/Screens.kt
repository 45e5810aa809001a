/*
 * Declares DeleteUserActivity, a BaseActivity subclass adding no members or overrides.
 */
package co.classplus.app.ui.tutor.deleteuser

import co.classplus.app.ui.base.BaseActivity

class DeleteUserActivity : BaseActivity()
