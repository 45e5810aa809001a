/*
 * Declares StoreCommonWebViewActivity and StoreCommonWebViewFragment as empty BaseActivity and
 * BaseFragment subclasses.
 */
package co.classplus.app.ui.common.videostore.webview

import base.BaseFragment
import co.classplus.app.ui.base.BaseActivity

class StoreCommonWebViewActivity : BaseActivity()
class StoreCommonWebViewFragment : BaseFragment()
