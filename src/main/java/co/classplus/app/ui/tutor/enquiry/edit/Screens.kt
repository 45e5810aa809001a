package co.classplus.app.ui.tutor.enquiry.edit

import co.classplus.app.ui.base.BaseActivity

class EditEnquiryActivity : BaseActivity()
