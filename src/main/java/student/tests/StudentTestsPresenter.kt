/*
 * Declares the requests and date formatting the test screen's presenter offers.
 */
package student.tests

import base.MvpPresenter

interface StudentTestsPresenter<V : StudentTestsView> : MvpPresenter<V> {

    fun fetchDashboard()

    fun fetchBatchTests(batchCode: String?)

    fun formatDate(date: String?): String
}
