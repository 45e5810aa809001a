package co.classplus.app.data.model.student.dashboard

/**
 * One test of a batch. [testType] is an AppConstants.TestType value; [testDate] is a UTC server
 * date. Marks are absent until the test is graded, and [status] says why.
 */
data class StudentBatchTest(
    val testId: Int = 0,
    val testName: String? = null,
    val testType: Int? = null,
    val testDate: String? = null,
    val marksObtained: Float? = null,
    val maxMarks: Float? = null,
    val status: String? = null
)
