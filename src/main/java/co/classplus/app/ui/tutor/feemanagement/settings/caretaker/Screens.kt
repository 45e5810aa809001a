/*
 * Declares CaretakerSettingsActivity, a BaseActivity subclass adding no members or overrides.
 */
package co.classplus.app.ui.tutor.feemanagement.settings.caretaker

import co.classplus.app.ui.base.BaseActivity

class CaretakerSettingsActivity : BaseActivity()
