/*
 * Declares CreateClassActivity and UpdateClassActivity, two BaseActivity subclasses without
 * members.
 */
package co.classplus.app.ui.tutor.createclass

import co.classplus.app.ui.base.BaseActivity

class CreateClassActivity : BaseActivity()
class UpdateClassActivity : BaseActivity()
