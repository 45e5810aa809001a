/*
 * Declares CounsellingActivity as a BaseActivity subclass with no members.
 */
package co.classplus.app.ui.common.counselling

import co.classplus.app.ui.base.BaseActivity

class CounsellingActivity : BaseActivity()
