/*
 * Declares RecommendCourseActivity, a BaseActivity subclass adding no members or overrides.
 */
package co.classplus.app.ui.common.videostore.recommendCourse

import co.classplus.app.ui.base.BaseActivity

class RecommendCourseActivity : BaseActivity()
