/*
 * Declares SessionPreviewActivity, a BaseActivity with no members of its own.
 */
package co.classplus.app.ui.antmedia.ui.session.activities

import co.classplus.app.ui.base.BaseActivity

class SessionPreviewActivity : BaseActivity()
