/*
 * Declares AddHomeworkActivity, a BaseActivity subclass adding no members or overrides.
 */
package co.classplus.app.ui.tutor.batchdetails.homework.createupdate.create

import co.classplus.app.ui.base.BaseActivity

class AddHomeworkActivity : BaseActivity()
