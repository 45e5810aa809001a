package co.classplus.app.ui.common.dynamicscreen

import co.classplus.app.ui.base.BaseActivity

class DynamicScreenActivity : BaseActivity()
