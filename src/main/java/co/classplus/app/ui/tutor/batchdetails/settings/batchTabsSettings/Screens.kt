/*
 * Declares BatchTabsSettingsActivity, a BaseActivity subclass adding no members or overrides.
 */
package co.classplus.app.ui.tutor.batchdetails.settings.batchTabsSettings

import co.classplus.app.ui.base.BaseActivity

class BatchTabsSettingsActivity : BaseActivity()
