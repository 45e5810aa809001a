/*
 * Declares CreateTestActivity, a BaseActivity subclass adding no members or overrides.
 */
package co.classplus.app.ui.tutor.createtest

import co.classplus.app.ui.base.BaseActivity

class CreateTestActivity : BaseActivity()
