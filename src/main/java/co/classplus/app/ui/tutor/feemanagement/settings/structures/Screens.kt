/*
 * Declares StructuresSettingsActivity, a BaseActivity subclass adding no members or overrides.
 */
package co.classplus.app.ui.tutor.feemanagement.settings.structures

import co.classplus.app.ui.base.BaseActivity

class StructuresSettingsActivity : BaseActivity()
