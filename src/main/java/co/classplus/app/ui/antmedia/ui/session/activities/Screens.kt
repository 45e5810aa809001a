package co.classplus.app.ui.antmedia.ui.session.activities

import co.classplus.app.ui.base.BaseActivity

class LiveSessionActivity : BaseActivity()
class SessionPreviewActivity : BaseActivity()
