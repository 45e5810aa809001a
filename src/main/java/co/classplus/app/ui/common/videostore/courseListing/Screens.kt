/*
 * Declares CourseListingActivity, a BaseActivity subclass adding no members or overrides.
 */
package co.classplus.app.ui.common.videostore.courseListing

import co.classplus.app.ui.base.BaseActivity

class CourseListingActivity : BaseActivity()
