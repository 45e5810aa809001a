/*
 * Shows StudentBatchTest rows from the list object passed in, which updateData refills in place.
 * Each row gets the test name and a date formatted by the presenter. It then gets either the
 * obtained over maximum marks or the status text.
 */
package student.tests

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.R
import co.classplus.app.data.model.student.dashboard.StudentBatchTest

/** The tests of one list: name, date, and the marks once graded or else the test's status. */
class StudentTestsAdapter(
    private val tests: ArrayList<StudentBatchTest>,
    private val activity: FragmentActivity?,
    private val presenter: StudentTestsPresenter<StudentTestsView>
) : RecyclerView.Adapter<StudentTestsAdapter.TestViewHolder>() {

    /** Replaces the shown tests; null shows none. */
    fun updateData(list: ArrayList<StudentBatchTest>?) {
        // The constructor's list is cleared in place, so the caller holding that list sees the
        // change too.
        tests.clear()
        list?.let { tests.addAll(it) }
        notifyDataSetChanged()
    }

    override fun getItemCount() = tests.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TestViewHolder(LayoutInflater.from(activity ?: parent.context).inflate(R.layout.item_student_test, parent, false))

    override fun onBindViewHolder(holder: TestViewHolder, position: Int) {
        val test = tests[position]
        holder.name.text = test.testName
        // A null test date leaves the date view empty.
        holder.date.text = test.testDate?.let { presenter.formatDate(it) }
        // Marks show only when both values are present; otherwise the status text fills the row
        // and may be null.
        holder.result.text = if (test.marksObtained != null && test.maxMarks != null)
            holder.itemView.context.getString(R.string.marks_obtained, marks(test.marksObtained), marks(test.maxMarks))
        else test.status
    }

    /**
     * Whole numbers drop the decimal part, so 45.0 shows as 45, while 45.5 stays 45.5.
     */
    private fun marks(value: Float) = if (value % 1f == 0f) value.toInt().toString() else value.toString()

    class TestViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tv_test_name)
        val date: TextView = view.findViewById(R.id.tv_test_date)
        val result: TextView = view.findViewById(R.id.tv_test_result)
    }
}
