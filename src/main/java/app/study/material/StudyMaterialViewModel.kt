/*
 * Loads the status of a free resource for a youtube key and organisation, and the tag list,
 * exposing each as LiveData of a Resource that moves from loading to success or error. Each fetch
 * posts loading, runs a DataManager call on the io scheduler, observes on ui, and hands the result
 * to a companion helper. Failures go to the delegated BaseViewModel under a tag, plus a Bundle of
 * request arguments for resource status, which onRetry reads to repeat the call.
 */
package app.study.material

import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import co.classplus.app.data.model.base.NameId
import co.classplus.app.data.model.batch.list.ResourceStatusResponseModel
import co.classplus.app.data.model.freeresources.TagsListModel
import co.classplus.app.data.model.tabs.StudyMaterialTabModel
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BaseViewModel
import co.classplus.app.utils.AppConstants

import java.util.ArrayList

import javax.inject.Inject

import data.DataManager
import scheduler.SchedulerProvider

import io.reactivex.disposables.CompositeDisposable
import base.BaseNavigator
import common.Resource

/**
 * Navigator members other than onRetry and handleError are delegated to base.
 */
class StudyMaterialViewModel @Inject constructor(private val dataManager: DataManager, private val compositeDisposable: CompositeDisposable, private val schedulerProvider: SchedulerProvider, private val base: BaseViewModel) : ViewModel(), BaseNavigator by base {

    var freeTab: StudyMaterialTabModel? = null

    var selectedTab: StudyMaterialTabModel? = null

    var pinnedTab: StudyMaterialTabModel? = null

    private val resourceStatusLiveData = MutableLiveData<Resource<ResourceStatusResponseModel>>()

    val resourceStatusData: LiveData<Resource<ResourceStatusResponseModel>>
        get() = resourceStatusLiveData

    init {
        base.setNavigator(this)
    }

    fun resetSearch(str: String?) {}

    fun fetchResourceStatus(youtubeKey: String?, orgId: Int) {
        resourceStatusLiveData.postValue(Resource.loading())
        // The request type is fixed to free; the success lambda captures youtubeKey so
        // onResourceStatusLoaded can stamp it onto the response.
        compositeDisposable.add(dataManager.getResourceStatus(dataManager.getAccessToken(), youtubeKey, "free", orgId).subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui()).subscribe({ model -> onResourceStatusLoaded(youtubeKey, this, model) }, { e -> onResourceStatusError(this, youtubeKey, orgId, e) }))
    }

    private val tagsLiveData = MutableLiveData<Resource<ArrayList<NameId>>>()

    val tagsData: LiveData<Resource<ArrayList<NameId>>>
        get() = tagsLiveData

    var tags: ArrayList<NameId>? = null

    var searchQuery: String? = null

    fun fetchTags() {
        tagsLiveData.postValue(Resource.loading())
        compositeDisposable.add(dataManager.getTags(dataManager.getAccessToken(), AppConstants.YesNo.YES.value, null, null).subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui()).subscribe(
            { model ->
                onTagsLoaded(this, model)
            }, { e ->
                onTagsError(this, e)
            }
        ))
    }

    var initialLoad: Boolean = true
        set

    /**
     * Chooses by tag: GET_TAGS_API reruns fetchTags, API_RESOURCE_STATUS reruns
     * fetchResourceStatus from the Bundle only when one is given, and any other tag does nothing.
     * Example: a failure for key k and org 7 stores both values, so a retry calls
     * fetchResourceStatus(k, 7).
     */
    override fun onRetry(bundle: Bundle?, tag: String?) {
        if (!(tag == "GET_TAGS_API")) {
            if (tag == "API_RESOURCE_STATUS" && bundle != null) {
                fetchResourceStatus(bundle.getString("PARAM_YOUTUBE_KEY"), bundle.getInt("PARAM_ORG_ID"))
                return
            }
            return
        }
        fetchTags()
    }

    override fun handleError(retrofitException: RetrofitException?, bundle: Bundle?, tag: String?) {
        base.handleError(retrofitException, bundle, tag)
    }

    companion object {
        /**
         * A throwable that is not a RetrofitException reaches handleError as null; no Bundle is
         * built because fetchTags takes no arguments.
         */
        private fun onTagsError(studyMaterialViewModel: StudyMaterialViewModel, throwable: Throwable?) {
            studyMaterialViewModel.tagsLiveData.postValue(Resource.error(null))
            studyMaterialViewModel.handleError(if (throwable is RetrofitException) throwable else null, null, "GET_TAGS_API")
        }

        /**
         * When the requested key is non-null it replaces the response's youtubeKey, so observers
         * see the key that was asked for; a null key leaves the response's own value.
         */
        private fun onResourceStatusLoaded(currentYoutubeKey: String?, viewModel: StudyMaterialViewModel, data: ResourceStatusResponseModel) {
            currentYoutubeKey?.let {
                data.youtubeKey = it
            }
            viewModel.resourceStatusLiveData.postValue(Resource.success(data))
        }

        private fun onResourceStatusError(studyMaterialViewModel: StudyMaterialViewModel, currentYoutubeKey: String?, orgId: Int, throwable: Throwable?) {
            studyMaterialViewModel.resourceStatusLiveData.postValue(Resource.error(null ))
            val bundle = Bundle()
            bundle.putString("PARAM_YOUTUBE_KEY", currentYoutubeKey)
            bundle.putInt("PARAM_ORG_ID", orgId)
            studyMaterialViewModel.handleError(if (throwable is RetrofitException) throwable else null, bundle, "API_RESOURCE_STATUS")
        }

        /**
         * Safe calls mean a null model, tagsList or list posts success with null data instead of
         * throwing.
         */
        private fun onTagsLoaded(viewModel: StudyMaterialViewModel, data: TagsListModel?) {
            viewModel.tagsLiveData.postValue(Resource.success(data?.tagsList?.list))
        }
    }
}
