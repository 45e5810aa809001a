/*
 * Declares SolutionsActivity, a BaseActivity subclass adding no members or overrides.
 */
package co.classplus.app.ui.student.cms.solutions

import co.classplus.app.ui.base.BaseActivity

class SolutionsActivity : BaseActivity()
