/*
 * Declares OfflineDownloadActivity and OfflineDownloadFilesActivity as BaseActivity subclasses
 * with no members.
 */
package co.classplus.app.ui.common.offline.download

import co.classplus.app.ui.base.BaseActivity

class OfflineDownloadActivity : BaseActivity()
class OfflineDownloadFilesActivity : BaseActivity()
