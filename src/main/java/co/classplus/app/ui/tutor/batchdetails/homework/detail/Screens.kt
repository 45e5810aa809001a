/*
 * Declares HomeworkDetailActivity, a BaseActivity subclass adding no members or overrides.
 */
package co.classplus.app.ui.tutor.batchdetails.homework.detail

import co.classplus.app.ui.base.BaseActivity

class HomeworkDetailActivity : BaseActivity()
