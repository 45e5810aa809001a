package student.tests

import co.classplus.app.data.model.student.dashboard.StudentBatchTest
import co.classplus.app.data.model.student.dashboard.StudentDashboard
import base.MvpView

/**
 * showDashboard and showTests accept null, and the fragment handles it like an empty result.
 */
interface StudentTestsView : MvpView {

    fun showDashboard(dashboard: StudentDashboard?)

    fun showTests(list: ArrayList<StudentBatchTest>?)

    /** Shows and hides that a call is running. */
    fun showProgress()

    fun hideProgress()
}
