/*
 * Declares CownerDetailsActivity, a BaseActivity subclass adding no members or overrides.
 */
package co.classplus.app.ui.tutor.batchdetails.settings.coownerdetails

import co.classplus.app.ui.base.BaseActivity

class CownerDetailsActivity : BaseActivity()
