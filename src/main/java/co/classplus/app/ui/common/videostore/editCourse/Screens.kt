/*
 * Declares EditCourseActivity, a BaseActivity subclass adding no members or overrides.
 */
package co.classplus.app.ui.common.videostore.editCourse

import co.classplus.app.ui.base.BaseActivity

class EditCourseActivity : BaseActivity()
