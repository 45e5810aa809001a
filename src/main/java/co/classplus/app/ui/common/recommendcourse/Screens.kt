/*
 * Declares RecommendBundleCourseActivity as a BaseActivity subclass with no members.
 */
package co.classplus.app.ui.common.recommendcourse

import co.classplus.app.ui.base.BaseActivity

class RecommendBundleCourseActivity : BaseActivity()
