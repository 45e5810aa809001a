/*
 * Declares AttendanceFragment, a BaseFragment subclass adding no members or overrides.
 */
package co.classplus.app.ui.tutor.attendance.viewmark

import base.BaseFragment

class AttendanceFragment : BaseFragment()
