package kotlinx.android.synthetic.main.fragment_student_dashboard

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import co.classplus.app.R
import linechart.LineChart

/*
 * The views of layout fragment_student_dashboard as properties of the fragment showing it, as the
 * retired Kotlin Android Extensions plugin generated them: each is looked up by id in the
 * fragment's view.
 */

private fun <T : View> Fragment.find(id: Int): T = requireView().findViewById(id)

/**
 * Every read does a fresh lookup by id. Reading before the fragment has a view, or after it is
 * destroyed, throws, because requireView does.
 */
val Fragment.swipe_refresh_layout: SwipeRefreshLayout get() = find(R.id.swipe_refresh_layout)
val Fragment.ll_dashboard_header: LinearLayout get() = find(R.id.ll_dashboard_header)
val Fragment.tv_num_tests: TextView get() = find(R.id.tv_num_tests)
val Fragment.ll_select_batch: LinearLayout get() = find(R.id.ll_select_batch)
val Fragment.tv_selected_batch: TextView get() = find(R.id.tv_selected_batch)
val Fragment.ll_test_performance: LinearLayout get() = find(R.id.ll_test_performance)
/**
 * If this id belongs to a view of another type, reading the property fails with a cast error.
 */
val Fragment.lc_performance: LineChart get() = find(R.id.lc_performance)
val Fragment.ll_sort_type: LinearLayout get() = find(R.id.ll_sort_type)
val Fragment.tv_sort_type: TextView get() = find(R.id.tv_sort_type)
val Fragment.rv_tests: RecyclerView get() = find(R.id.rv_tests)
