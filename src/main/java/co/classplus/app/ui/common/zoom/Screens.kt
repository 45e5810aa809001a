/*
 * Declares ZoomWebViewActivity, a BaseActivity subclass adding no members or overrides.
 */
package co.classplus.app.ui.common.zoom

import co.classplus.app.ui.base.BaseActivity

class ZoomWebViewActivity : BaseActivity()
