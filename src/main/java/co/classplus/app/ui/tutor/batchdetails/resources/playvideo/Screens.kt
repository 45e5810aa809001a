/*
 * Declares PlayVideoActivity, a BaseActivity subclass adding no members or overrides.
 */
package co.classplus.app.ui.tutor.batchdetails.resources.playvideo

import co.classplus.app.ui.base.BaseActivity

class PlayVideoActivity : BaseActivity()
