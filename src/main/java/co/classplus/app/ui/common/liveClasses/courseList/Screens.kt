/*
 * Declares CourseListLiveActivity as a BaseActivity subclass with no members.
 */
package co.classplus.app.ui.common.liveClasses.courseList

import co.classplus.app.ui.base.BaseActivity

class CourseListLiveActivity : BaseActivity()
