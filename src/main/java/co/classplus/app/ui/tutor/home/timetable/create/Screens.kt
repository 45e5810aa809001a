/*
 * Declares CreateEventActivity, a BaseActivity subclass adding no members or overrides.
 */
package co.classplus.app.ui.tutor.home.timetable.create

import co.classplus.app.ui.base.BaseActivity

class CreateEventActivity : BaseActivity()
