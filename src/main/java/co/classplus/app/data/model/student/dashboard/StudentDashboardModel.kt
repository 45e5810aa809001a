package co.classplus.app.data.model.student.dashboard

/** The students/dashboard response. */
data class StudentDashboardModel(val studentDashboard: StudentDashboard? = null)
