/*
 * Declares CourseDetailActivity, a BaseActivity subclass adding no members or overrides.
 */
package co.classplus.app.ui.common.videostore.coursedetail

import co.classplus.app.ui.base.BaseActivity

class CourseDetailActivity : BaseActivity()
