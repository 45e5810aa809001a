package co.classplus.app.ui.common.chat.contacts

import co.classplus.app.ui.base.BaseActivity

class ChatContactsActivity : BaseActivity()
