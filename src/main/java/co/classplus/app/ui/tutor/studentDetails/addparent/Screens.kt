/*
 * Declares AddParentFromContactsActivity, a BaseActivity subclass adding no members or overrides.
 */
package co.classplus.app.ui.tutor.studentDetails.addparent

import co.classplus.app.ui.base.BaseActivity

class AddParentFromContactsActivity : BaseActivity()
