/*
 * Declares FeeStructureActivity, a BaseActivity subclass adding no members or overrides.
 */
package co.classplus.app.ui.tutor.feemanagement.structure

import co.classplus.app.ui.base.BaseActivity

class FeeStructureActivity : BaseActivity()
