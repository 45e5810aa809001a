/*
 * Declares UploadAnswerSheetActivity, a BaseActivity subclass adding no members or overrides.
 */
package co.classplus.app.ui.common.videostore.subjectiveTest

import co.classplus.app.ui.base.BaseActivity

class UploadAnswerSheetActivity : BaseActivity()
