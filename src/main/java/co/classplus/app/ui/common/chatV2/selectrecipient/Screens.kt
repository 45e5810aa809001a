/*
 * Declares SelectRecipientActivity as a BaseActivity subclass with no members.
 */
package co.classplus.app.ui.common.chatV2.selectrecipient

import co.classplus.app.ui.base.BaseActivity

class SelectRecipientActivity : BaseActivity()
