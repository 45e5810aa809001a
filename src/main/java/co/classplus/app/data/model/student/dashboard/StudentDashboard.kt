package co.classplus.app.data.model.student.dashboard

import co.classplus.app.data.model.base.BatchBaseModel

/** A student's test count and the batches they are in. */
data class StudentDashboard(
    val totalTests: Int = 0,
    val batchList: ArrayList<BatchBaseModel>? = null
)
