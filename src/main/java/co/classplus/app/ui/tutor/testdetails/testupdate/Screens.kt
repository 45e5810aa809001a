/*
 * Declares UpdateTestActivity, a BaseActivity subclass adding no members or overrides.
 */
package co.classplus.app.ui.tutor.testdetails.testupdate

import co.classplus.app.ui.base.BaseActivity

class UpdateTestActivity : BaseActivity()
