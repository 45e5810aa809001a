/*
 * Declares FolderDetailActivity as a BaseActivity subclass with no members.
 */
package co.classplus.app.ui.common.freeresources.studymaterial.folderdetail

import co.classplus.app.ui.base.BaseActivity

class FolderDetailActivity : BaseActivity()
