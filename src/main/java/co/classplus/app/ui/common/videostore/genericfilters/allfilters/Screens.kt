/*
 * Declares AllFiltersActivity, a BaseActivity subclass adding no members or overrides.
 */
package co.classplus.app.ui.common.videostore.genericfilters.allfilters

import co.classplus.app.ui.base.BaseActivity

class AllFiltersActivity : BaseActivity()
