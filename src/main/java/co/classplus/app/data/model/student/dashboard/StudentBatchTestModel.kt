package co.classplus.app.data.model.student.dashboard

/** The students/dashboard/batches/{batchCode} response. */
data class StudentBatchTestModel(val testsList: ArrayList<StudentBatchTest>? = null)
