/*
 * Declares BatchSettingsActivity, a BaseActivity subclass adding no members or overrides.
 */
package co.classplus.app.ui.tutor.batchdetails.settings

import co.classplus.app.ui.base.BaseActivity

class BatchSettingsActivity : BaseActivity()
