/*
 * Declares CreateMessageActivity, a BaseActivity subclass adding no members or overrides.
 */
package co.classplus.app.ui.tutor.composemessage

import co.classplus.app.ui.base.BaseActivity

class CreateMessageActivity : BaseActivity()
