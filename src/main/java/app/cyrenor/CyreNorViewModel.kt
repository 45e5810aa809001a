/*
 * Holds the paging state for the test folder list and runs one of two list requests, each posting
 * LOADING and then SUCCESS or ERROR to its own LiveData. Both requests share the offset, page
 * size, parent folder id, search query and the loading and hasMore flags, so a caller should use
 * only one request kind at a time. A call with clear resets the offset to zero before the request
 * is built, and each full page moves the offset forward by pageSize for the next call. Navigation,
 * organization details and error handling are forwarded to the injected BaseViewModel.
 */
package app.cyrenor

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.classplus.app.data.model.freeresources.FreeTestResponseModel
import co.classplus.app.data.model.freeresources.TestFolderListItem
import co.classplus.app.data.model.login_signup_otp.OrganizationDetails
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BaseViewModel
import co.classplus.app.utils.AppConstants
import common.Resource
import data.DataManager
import io.reactivex.disposables.CompositeDisposable
import base.BaseNavigator
import scheduler.SchedulerProvider
import javax.inject.Inject

/**
 * Delegation sends every BaseNavigator member not overridden below to baseViewModel.
 */
class CyreNorViewModel @Inject constructor(
    private val dataManager: DataManager,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val baseViewModel: BaseViewModel,
    application: Application
) : ViewModel(), BaseNavigator by baseViewModel {

    companion object Factory

    /**
     * Start of the next page to request; it moves forward only after a full page.
     */
    private var offset = 0
    private var parentFolderId: String? = null
    private var loading = false
    /**
     * Stays false until the first clearing fetch, so scroll paging cannot start before an initial
     * load.
     */
    private var hasMore = false
    private var searchQuery: String? = null

    /**
     * A response counts as a full page when its list size is at least this value.
     */
    private var pageSize: Int = 20

    private val testListResult = MutableLiveData<Resource<ArrayList<TestFolderListItem>>>()
    private val alternateTestListResult = MutableLiveData<Resource<ArrayList<TestFolderListItem>>>()

    /**
     * INITIALISATION
     */

    init {
        // Registers this view model as the navigator of the delegate it forwards to.
        baseViewModel.setNavigator(this)
    }

    /**
     * GETTERS
    */
    fun getSearchQuery(): String? = searchQuery

    fun isHasMore(): Boolean = hasMore

    fun isLoading(): Boolean = loading

    /**
     * SETTERS
     */
    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    fun setSearchQuery(searchQuery: String?) {
        this.searchQuery = searchQuery
    }

    fun resetPagination() {
        offset = 0
        setHasMore(true)
    }

    fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
    }

    /**
     * ALTERNATE PAGE API
     */
    fun fetchAlternateTests(clear: Boolean) {
        // LOADING and the loading flag are set before the request so that the fragment's scroll
        // guard sees the call as busy.
        alternateTestListResult.postValue(Resource.loading())
        setLoading(true)

        // The reset happens before offset is read below, so a clearing call always requests from
        // 0.
        if (clear) resetPagination()

        // This request differs from fetchTests only in the extra YES flag argument; a null
        // parentFolderId is sent as an empty string.
        compositeDisposable.add(
            dataManager.getImportDiyBatchTests(
                dataManager.getAccessToken(),
                parentFolderId ?: "",
                pageSize,
                offset,
                getSearchQuery(),
                AppConstants.YesNo.YES.value
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    onAlternateListSuccess(it)
                }, {
                    onAlternateListError(it)
                })
        )
    }

    private fun onAlternateListSuccess(response: FreeTestResponseModel) {
        setLoading(false)

        response.responseData?.testFolderList?.let {
            // Example with pageSize 20: at offset 40, a 20-item page sets hasMore and moves offset
            // to 60, while a 13-item page clears hasMore and leaves offset at 40; a null list
            // changes neither.
            if (it.size >= pageSize) {
                setHasMore(true)
                offset += pageSize
            } else {
                setHasMore(false)
            }
        }

        // Only a non-null list is posted, so a response without one leaves the LOADING state as
        // the last value.
        response.responseData?.testFolderList?.let {
            alternateTestListResult.postValue(Resource.success(it))
        }
    }

    private fun onAlternateListError(error: Throwable) {
        setLoading(false)

        // The error resource carries no message; the details go through handleError.
        alternateTestListResult.postValue(Resource.error(null))

        // The tag names the failing request for baseViewModel's error handler.
        handleError(error as RetrofitException, null, "IMPORT_DIY_BATCH_TEST_API")
    }

    /**
     * TEST LIST API
     */

    fun fetchTests(clear: Boolean) {
        // Same flow as fetchAlternateTests, but the results are posted to testListResult.
        testListResult.postValue(Resource.loading())

        setLoading(true)

        if (clear) resetPagination()

        compositeDisposable.add(
            dataManager.getImportTestList(
                dataManager.getAccessToken(),
                parentFolderId ?: "",
                pageSize,
                offset,
                getSearchQuery()
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    onTestListSuccess(it)
                }, {
                    onTestListError(it)
                })
        )
    }

    private fun onTestListSuccess(response: FreeTestResponseModel) {
        setLoading(false)

        response.responseData?.testFolderList?.let {
            // Same paging rule as the alternate request: a full page advances the offset, and a
            // short one ends paging.
            if (it.size >= pageSize) {
                setHasMore(true)
                offset += pageSize
            } else {
                setHasMore(false)
            }
        }

        response.responseData?.testFolderList?.let {
            testListResult.postValue(Resource.success(it))
        }
    }

    private fun onTestListError(error: Throwable) {
        setLoading(false)

        testListResult.postValue(Resource.error(null))

        // The tag names the failing request for baseViewModel's error handler.
        handleError(error as RetrofitException, null, "IMPORT_TEST_LIST_API")
    }

    /**
     * FRAGMENT OBSERVER METHODS
     */

    fun getAlternateTestList(): LiveData<Resource<ArrayList<TestFolderListItem>>> {
        // Exposed as read-only LiveData so that only this class can post results.
        return alternateTestListResult
    }

    fun getTestList(): LiveData<Resource<ArrayList<TestFolderListItem>>> {
        return testListResult
    }

    override fun getOrganizationDetails(): OrganizationDetails? {
        return baseViewModel.getOrganizationDetails()
    }

    /**
     * Only stored here; it takes effect on the next fetch.
     */
    fun setParentFolderId(parentFolderId: String?) {
        this.parentFolderId = parentFolderId
    }

    /**
     * Forwards explicitly to baseViewModel, as delegation would.
     */
    override fun handleError(error: RetrofitException?, extras: Bundle?, message: String?) {
        baseViewModel.handleError(error, extras, message)
    }

    override fun handleResult(extras: Bundle?, message: String?) {
        baseViewModel.handleResult(extras, message)
    }
}
