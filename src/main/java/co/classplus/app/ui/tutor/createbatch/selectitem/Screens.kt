/*
 * Declares SelectActivity, a BaseActivity subclass adding no members or overrides.
 */
package co.classplus.app.ui.tutor.createbatch.selectitem

import co.classplus.app.ui.base.BaseActivity

class SelectActivity : BaseActivity()
