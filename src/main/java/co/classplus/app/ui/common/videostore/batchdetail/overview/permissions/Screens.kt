/*
 * Declares CourseResellPermissionsActivity as a BaseActivity subclass with no members.
 */
package co.classplus.app.ui.common.videostore.batchdetail.overview.permissions

import co.classplus.app.ui.base.BaseActivity

class CourseResellPermissionsActivity : BaseActivity()
