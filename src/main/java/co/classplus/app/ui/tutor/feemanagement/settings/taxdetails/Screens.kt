/*
 * Declares TaxDetailsActivity, a BaseActivity subclass adding no members or overrides.
 */
package co.classplus.app.ui.tutor.feemanagement.settings.taxdetails

import co.classplus.app.ui.base.BaseActivity

class TaxDetailsActivity : BaseActivity()
