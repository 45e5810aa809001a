/*
 * Declares GrowVideoPlayActivity and MyVideosActivity, two BaseActivity subclasses without
 * members.
 */
package co.classplus.app.ui.tutor.grow.videos

import co.classplus.app.ui.base.BaseActivity

class GrowVideoPlayActivity : BaseActivity()
class MyVideosActivity : BaseActivity()
