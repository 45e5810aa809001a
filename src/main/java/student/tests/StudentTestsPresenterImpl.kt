/*
 * Loads the student dashboard and one batch's tests for StudentTestsView through DataManager, and
 * formats dates for display. Each fetch shows progress, runs the request on the io scheduler,
 * delivers the result on the ui scheduler and adds the subscription to the shared
 * CompositeDisposable. The callbacks return early once the view is detached. Otherwise they hide
 * progress and pass the data on or, for a RetrofitException, call handleError with a tag that
 * retryApiCall uses to repeat the same request.
 */
package student.tests

import android.os.Bundle
import co.classplus.app.ClassplusApplication
import co.classplus.app.R
import co.classplus.app.data.model.student.dashboard.StudentBatchTestModel
import co.classplus.app.data.model.student.dashboard.StudentDashboardModel
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BasePresenter
import javax.inject.Inject
import utils.DateUtils
import data.DataManager
import scheduler.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable

class StudentTestsPresenterImpl<V : StudentTestsView> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), StudentTestsPresenter<V> {


    companion object {
        /**
         * These tags link handleError calls to the branches of retryApiCall.
         */
        const val API_DASHBOARD_DETAILS = "API_DASHBOARD_DETAILS"
        const val API_BATCH_TESTS = "API_BATCH_TESTS"
    }

    override fun fetchBatchTests(batchCode: String?) {
        mvpView.showProgress()

        val auth = dataManager.accessToken
        // An organization id of -1 is sent as null, so the request goes out without an institute
        // id.
        val instituteId = if (dataManager.organizationId == -1) null
        else dataManager.organizationId

        compositeDisposable.add(
            dataManager.getBatchTests(auth, batchCode, instituteId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { response -> onBatchTestsLoaded(response) },
                    { error -> onBatchTestsError(batchCode, error) }
                )
        )
    }

    override fun fetchDashboard() {
        mvpView.showProgress()

        val auth = dataManager.accessToken
        val instituteId = if (dataManager.organizationId == -1) null
        else dataManager.organizationId

        compositeDisposable.add(
            dataManager.getDashboard(auth, instituteId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { response -> onDashboardLoaded(response) },
                    { error -> onDashboardError(error) }
                )
        )
    }

    override fun formatDate(date: String?): String {
        // The same date string is converted with one pattern but two zones, and the two results
        // fill the placeholders of comma_separated_full_date_time in that order.
        return String.format(
            ClassplusApplication.context.getString(R.string.comma_separated_full_date_time),
            DateUtils.convert(date, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", DateUtils.zoneInput),
            DateUtils.convert(date, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", DateUtils.zoneOutput)
        )
    }

    /**
     * Tags must match those passed to handleError. A batch retry reads its code from the bundle
     * under "PARAM_BATCH_CODE", as written in onBatchTestsError.
     */
    override fun retryApiCall(bundle: Bundle?, tag: String?) {
        when (tag) {
            API_DASHBOARD_DETAILS -> {
                fetchDashboard()
            }
            API_BATCH_TESTS -> {
                val batchCode = bundle?.getString("PARAM_BATCH_CODE")
                fetchBatchTests(batchCode)
            }
        }
    }

    private fun onBatchTestsLoaded(model: StudentBatchTestModel) {

        // A response can arrive after the fragment has destroyed its view and detached the
        // presenter; this check keeps calls away from views that no longer exist.
        if (!isViewAttached) return

        mvpView.hideProgress()
        mvpView.showTests(model.testsList)
    }

    private fun onBatchTestsError(batchCode: String?, error: Throwable) {
        if (!isViewAttached) return

        mvpView.hideProgress()

        val bundle = Bundle().apply {
            putString("PARAM_BATCH_CODE", batchCode)
        }

        // Only a RetrofitException reaches handleError. Other errors only hide progress, so no
        // retry is offered.
        if (error is RetrofitException) {
            handleError(error, bundle, API_BATCH_TESTS)
        }
    }

    private fun onDashboardLoaded(dashboard: StudentDashboardModel) {
        if (!isViewAttached) return

        mvpView.hideProgress()
        mvpView.showDashboard(dashboard.studentDashboard)
    }

    private fun onDashboardError(error: Throwable) {
        if (!isViewAttached) return

        mvpView.hideProgress()
        if (error is RetrofitException) {
            // The dashboard request takes no parameters, so the retry bundle is null.
            handleError(error, null, API_DASHBOARD_DETAILS)
        }
    }
}
