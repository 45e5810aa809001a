/*
 * Declares MultiItemSelectActivity, a BaseActivity subclass adding no members or overrides.
 */
package co.classplus.app.ui.common.videostore.editCourse.subcategorySelection

import co.classplus.app.ui.base.BaseActivity

class MultiItemSelectActivity : BaseActivity()
