/*
 * Declares AgoraLiveClassesActivity and GlobalFolderActivity as BaseActivity subclasses with no
 * members.
 */
package co.classplus.app.ui.common.liveClasses

import co.classplus.app.ui.base.BaseActivity

class AgoraLiveClassesActivity : BaseActivity()
class GlobalFolderActivity : BaseActivity()
