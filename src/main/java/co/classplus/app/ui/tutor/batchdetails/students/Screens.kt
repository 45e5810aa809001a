/*
 * Declares BatchStudentFragment and StudentsFragment on BaseFragment and RequestedStudentsActivity
 * on BaseActivity, none with members.
 */
package co.classplus.app.ui.tutor.batchdetails.students

import base.BaseFragment
import co.classplus.app.ui.base.BaseActivity

class BatchStudentFragment : BaseFragment()
class RequestedStudentsActivity : BaseActivity()
class StudentsFragment : BaseFragment()
