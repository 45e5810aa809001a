package co.classplus.app.ui.common.deeplink

import co.classplus.app.ui.base.BaseActivity

class DeepLinkActivity : BaseActivity()
class NotificationLandingActivity : BaseActivity()
