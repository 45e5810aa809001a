/*
 * Declares ParentHomeActivity, a BaseActivity subclass adding no members or overrides.
 */
package co.classplus.app.ui.parent.home

import co.classplus.app.ui.base.BaseActivity

class ParentHomeActivity : BaseActivity()
