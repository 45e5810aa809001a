/*
 * Declares PeerChallengeWebViewActivity, a BaseActivity subclass adding no members or overrides.
 */
package co.classplus.app.ui.student.peerchallenge

import co.classplus.app.ui.base.BaseActivity

class PeerChallengeWebViewActivity : BaseActivity()
