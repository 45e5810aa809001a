/*
 * Declares InstructionsActivity, a BaseActivity subclass adding no members or overrides.
 */
package co.classplus.app.ui.student.cms.instructions

import co.classplus.app.ui.base.BaseActivity

class InstructionsActivity : BaseActivity()
