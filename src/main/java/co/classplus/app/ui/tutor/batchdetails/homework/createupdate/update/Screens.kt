/*
 * Declares EditHomeworkActivity, a BaseActivity subclass adding no members or overrides.
 */
package co.classplus.app.ui.tutor.batchdetails.homework.createupdate.update

import co.classplus.app.ui.base.BaseActivity

class EditHomeworkActivity : BaseActivity()
