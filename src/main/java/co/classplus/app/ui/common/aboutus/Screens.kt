/*
 * Declares CommonRefreshWebViewActivity and CommonWebViewActivity as BaseActivity subclasses with
 * no members.
 */
package co.classplus.app.ui.common.aboutus

import co.classplus.app.ui.base.BaseActivity

class CommonRefreshWebViewActivity : BaseActivity()
class CommonWebViewActivity : BaseActivity()
