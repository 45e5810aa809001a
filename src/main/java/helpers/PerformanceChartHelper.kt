package helpers

import android.content.Context
import androidx.core.content.ContextCompat
import co.classplus.app.R
import co.classplus.app.data.model.student.dashboard.StudentBatchTest
import linechart.LineChart

/** Plots a list of tests on the performance chart: one point per test, its score in percent. */
class PerformanceChartHelper(private val context: Context, private val chart: LineChart) {

    fun showData(tests: ArrayList<StudentBatchTest>) {
        // Points follow the list order, one per test, in the app's primary colour.
        chart.setPoints(tests.map(::percentOf), ContextCompat.getColor(context, R.color.colorPrimary))
    }

    fun clearData() = chart.clear()

    /** The marks obtained as a percentage of the maximum; 0 for a test not graded. */
    private fun percentOf(test: StudentBatchTest): Float {
        val obtained = test.marksObtained ?: return 0f
        // A zero, negative or absent maximum gives 0 instead of a division by zero. 18 of 24 gives
        // 75.
        val max = test.maxMarks?.takeIf { it > 0f } ?: return 0f
        return obtained * 100f / max
    }
}
