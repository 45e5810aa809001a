/*
 * Shows a student's test dashboard with a test count, a batch picker, a performance chart and a
 * list of tests split into offline and online. Loading runs as a chain: reloadData calls
 * fetchTests, the dashboard arrives in showDashboard, which picks a batch and asks for its tests,
 * and showTests splits them and redraws the chart and list. The split on display is held only in
 * the text of tv_sort_type, which the sort menu, updateChart and updateTestList compare against
 * string resources. The presenter is attached when the view is created and detached when it is
 * destroyed.
 */
package student.tests

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.recyclerview.widget.LinearLayoutManager
import co.classplus.app.R
import co.classplus.app.data.model.base.BatchBaseModel
import co.classplus.app.data.model.student.dashboard.StudentBatchTest
import co.classplus.app.data.model.student.dashboard.StudentDashboard
import co.classplus.app.ui.common.utils.singleitemselector.SelectSingleItemActivity
import co.classplus.app.utils.CommonUtils
import co.classplus.app.utils.AppConstants.TestType
import utils.ViewUtils
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_student_dashboard.*
import base.BaseFragment
import helpers.PerformanceChartHelper

class StudentTestsFragment : BaseFragment(), StudentTestsView {

    /**
     * Injected by activityComponent.inject in setupInjection, which must run before any other use
     * of the presenter.
     */
    @Inject
    lateinit var presenter: StudentTestsPresenter<StudentTestsView>

    /**
     * Kept across dashboard reloads, so a batch the user picked stays chosen; updateSelectedBatch
     * falls back to the first batch only while this is null.
     */
    private var selectedBatch: BatchBaseModel? = null
    private val batchList = ArrayList<BatchBaseModel>()
    private var adapter: StudentTestsAdapter? = null
    /**
     * Filled by sortTests and created empty in setupSortMenu; while either list is null, the clear
     * and add calls on it in showTests and sortTests do nothing.
     */
    private var onlineTests: ArrayList<StudentBatchTest>? = null
    private var offlineTests: ArrayList<StudentBatchTest>? = null
    private var sortMenu: PopupMenu? = null

    private var performanceChart: PerformanceChartHelper? = null

    companion object {
        fun newInstance(): StudentTestsFragment {
            val args = Bundle()
            val fragment = StudentTestsFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (arguments != null) {
            toPerformApiWork = arguments!!.getBoolean("TO_PERFORM_API_WORK", false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_student_dashboard, container, false)
        setupInjection(view)
        return view
    }


    override fun onDestroyView() {
        // The presenter is detached with the view, so no callback reaches the destroyed views; a
        // new view attaches it again in setupInjection.
        presenter.onDetach()
        super.onDestroyView()
    }

    private fun setupInjection(view: View?) {
        // Injection comes first, so the presenter exists before it is attached and before
        // bindViews sets up views that call it.
        activityComponent.inject(this)
        presenter.onAttach(this)
        bindViews(view as ViewGroup)
    }

    override fun initViews(view: View) {
        // Every data section starts hidden; showDashboard reveals the header and the batch picker,
        // and showTests reveals the list and the performance sections.
        ViewUtils.setVisible(rv_tests, false)
        ViewUtils.setVisible(ll_dashboard_header, false)
        ViewUtils.setVisible(ll_test_performance, false)
        ViewUtils.setVisible(ll_select_batch, false)
        ViewUtils.setVisible(lc_performance, false)

        adapter = StudentTestsAdapter(arrayListOf(), activity, presenter)
        rv_tests.layoutManager = LinearLayoutManager(activity)
        rv_tests.adapter = adapter

        swipe_refresh_layout.setOnRefreshListener { if (!isRefreshComplete()) fetchTests() }

        setupSortMenu()
        setupClickListeners()

        if (arguments != null) {
            toPerformApiWork = arguments!!.getBoolean("TO_PERFORM_API_WORK", false)
        }
    }

    override fun onViewReady(view: View?) {
        // The dashboard loads as soon as the screen is ready.
        reloadData()
    }

    private fun setupClickListeners() {
        ll_sort_type.setOnClickListener { showSortMenu() }

        ll_select_batch.setOnClickListener { openBatchSelector() }
    }

    /**
     * Must run before any tests arrive, because it creates the two split lists; setting the label
     * to the offline string makes offline the default split.
     */
    private fun setupSortMenu() {
        if (offlineTests == null) offlineTests = ArrayList()
        if (onlineTests == null) onlineTests = ArrayList()

        tv_sort_type.setText(R.string.sort_by_offline)

        sortMenu = PopupMenu(activity, ll_sort_type)
        sortMenu?.menuInflater?.inflate(R.menu.menu_test_sort, sortMenu?.menu)
        sortMenu?.setOnMenuItemClickListener { handleSortMenuItem(it) }
    }

    /**
     * Picking the split already shown returns true without redrawing. A new choice sets the label
     * first, because updateChart and updateTestList read it to decide what to show. Unknown item
     * ids return false, so the event is not consumed.
     */
    private fun handleSortMenuItem(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.sort_option_offline -> {
                if (tv_sort_type.text == getString(R.string.sort_by_offline)) return true
                tv_sort_type.setText(R.string.sort_by_offline)
                updateChart()
                updateTestList()
                return true
            }
            R.id.sort_option_online -> {
                if (tv_sort_type.text == getString(R.string.sort_by_online)) return true
                tv_sort_type.setText(R.string.sort_by_online)
                updateChart()
                updateTestList()
                return true
            }
        }
        return false
    }

    override fun reloadData() {
        showRefresh(true)
        fetchTests()
    }

    private fun openBatchSelector() {
        // With no batches loaded there is nothing to choose from, so the selector does not open.
        if (batchList.size <= 0) return

        val intent = Intent(activity, SelectSingleItemActivity::class.java)
        intent.putParcelableArrayListExtra(SelectSingleItemActivity.PARAM_SELECTABLE_LIST, batchList)
        selectedBatch?.let {
            intent.putExtra(SelectSingleItemActivity.PARAM_SELECTED_ITEM, it)
        }
        // The request code 123 must match the check in onActivityResult, which reads the chosen
        // batch back.
        startActivityForResult(intent, 123)
    }

    private fun updateTestList() {
        if (tv_sort_type.text == getString(R.string.sort_by_online)) {
            adapter?.updateData(onlineTests)
        } else if (tv_sort_type.text == getString(R.string.sort_by_offline)) {
            adapter?.updateData(offlineTests)
        }
    }

    private fun updateChart() {
        // The chart helper is created on first use and then reused, bound to lc_performance.
        if (performanceChart == null)
            performanceChart = PerformanceChartHelper(requireContext(), lc_performance)

        // Example: with one online test and no offline tests, the online sort draws that one test
        // and the offline sort clears the chart.
        if (tv_sort_type.text == getString(R.string.sort_by_online)) {
            if (onlineTests != null) {
                if (onlineTests!!.size > 0)
                    performanceChart?.showData(onlineTests!!)
                else performanceChart?.clearData()
            } else performanceChart?.clearData()
        } else if (tv_sort_type.text == getString(R.string.sort_by_offline)) {
            if (offlineTests != null) {
                if (offlineTests!!.size > 0)
                    performanceChart?.showData(offlineTests!!)
                else performanceChart?.clearData()
            }
        }
    }

    override fun showDashboard(dashboard: StudentDashboard?) {
        // A null dashboard leaves the count text null and hides the header.
        tv_num_tests.text = dashboard?.let { CommonUtils.formatCount(it.totalTests) }

        batchList.clear()
        dashboard?.batchList?.let { batchList.addAll(it) }
        // The sections hidden by initViews show once there is something to show in them.
        ViewUtils.setVisible(ll_dashboard_header, dashboard != null)
        ViewUtils.setVisible(ll_select_batch, batchList.size > 0)
        updateSelectedBatch()
    }

    private fun updateSelectedBatch() {
        // When no batch was chosen before and the dashboard lists none, no test fetch is made.
        if (selectedBatch == null) {
            if (batchList.size <= 0) return
            selectedBatch = batchList[0]
        }

        tv_selected_batch.text = selectedBatch?.name
        presenter.fetchBatchTests(selectedBatch?.batchCode)
    }


    /**
     * Both split lists are emptied first, so a new result does not append to the previous batch's
     * tests. The list and chart sections turn visible even for an empty result, which clears the
     * chart and the adapter.
     */
    override fun showTests(list: ArrayList<StudentBatchTest>?) {
        offlineTests?.clear()
        onlineTests?.clear()
        listOf(rv_tests, ll_test_performance, lc_performance).forEach { ViewUtils.setVisible(it, true) }
        if (list != null && list.size > 0) {
            sortTests(list)
            updateChart()
            updateTestList()
        } else {
            lc_performance?.clear()
            adapter?.updateData(arrayListOf())
        }
    }

    private fun sortTests(list: java.util.ArrayList<StudentBatchTest>) {
        for (test in list) {
            // A test whose type equals the offline value goes to the offline list, and every other
            // type counts as online. Example: an offline, an online and an offline test give two
            // offline tests and one online test.
            if (test.testType == TestType.Offline.value) {
                offlineTests?.add(test)
            } else onlineTests?.add(test)
        }
    }

    override fun isRefreshComplete(): Boolean =
        (swipe_refresh_layout != null) && (!swipe_refresh_layout.isRefreshing)

    override fun showProgress() {
        showLoading()
        swipe_refresh_layout.isRefreshing = true
    }

    override fun hideProgress() {
        hideLoading()
        swipe_refresh_layout.isRefreshing = false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 123 && resultCode == Activity.RESULT_OK) {
            // Result data without a batch makes the selection null, and fetchBatchTests then
            // receives a null batch code.
            selectedBatch = data?.getParcelableExtra(SelectSingleItemActivity.PARAM_SELECTED_ITEM)
            tv_selected_batch.text = selectedBatch?.name
            presenter.fetchBatchTests(selectedBatch?.batchCode)
        }
    }

    private fun fetchTests() {
        // When the presenter reports that a load check is needed, the dashboard is fetched only if
        // cached data is present; otherwise the refresh spinner is simply stopped. Without a
        // check, the dashboard is fetched every time.
        if (presenter.isLoadCheckRequired()) {
            if (presenter.hasCachedData())
                presenter.fetchDashboard()
            else swipe_refresh_layout.isRefreshing = false
        } else {
            presenter.fetchDashboard()
        }
    }

    private fun showSortMenu() {
        sortMenu?.show()
    }
}
