/*
 * Declares ImportTestTimelineActivity as a BaseActivity subclass with no members.
 */
package co.classplus.app.ui.common.freeresources.freetest.addtests

import co.classplus.app.ui.base.BaseActivity

class ImportTestTimelineActivity : BaseActivity()
