/*
 * Declares AnnouncementPreviewActivity, a BaseActivity subclass adding no members or overrides.
 */
package co.classplus.app.ui.tutor.batchdetails.announcements.view

import co.classplus.app.ui.base.BaseActivity

class AnnouncementPreviewActivity : BaseActivity()
