/*
 * Declares LoginBottomSheetActivity on BaseActivity and OtpFragment on BaseFragment, both with no
 * members.
 */
package co.classplus.app.ui.common.loginV2

import base.BaseFragment
import co.classplus.app.ui.base.BaseActivity

class LoginBottomSheetActivity : BaseActivity()
class OtpFragment : BaseFragment()
