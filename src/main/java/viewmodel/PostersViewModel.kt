package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.classplus.app.data.model.grow.common.MarketingFilterTag
import co.classplus.app.data.model.grow.common.PosterFilterTagsResponseModel
import co.classplus.app.data.model.grow.posters.PostersModel
import co.classplus.app.data.network.retrofit.RetrofitException
import common.ApiError
import common.Resource
import data.DataManager
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import scheduler.SchedulerProvider
import javax.inject.Inject

/**
 * The poster categories and the paged posters of the selected one. A page shorter than
 * [PAGE_SIZE] is the last; each posted [PostersModel] says by toClear whether it replaces the list.
 */
class PostersViewModel @Inject constructor(
    private val dataManager: DataManager,
    private val schedulerProvider: SchedulerProvider,
    private val compositeDisposable: CompositeDisposable
) : ViewModel() {

    companion object {
        const val PAGE_SIZE = 10
    }

    private val tags = MutableLiveData<Resource<PosterFilterTagsResponseModel>>()
    val tagsLiveData: LiveData<Resource<PosterFilterTagsResponseModel>> get() = tags

    private val posters = MutableLiveData<Resource<PostersModel>>()
    val postersLiveData: LiveData<Resource<PostersModel>> get() = posters

    /**
     * True from the moment a posters request starts until it returns a page or an error.
     */
    var isLoading = false
        private set
    var hasNextPage = true
        private set

    /** How many posters of the selected tag have been loaded: the next page's offset. */
    private var offset = 0
    private var postersRequest: Disposable? = null

    private var currentTag: MarketingFilterTag? = null
    val selectedTag: MarketingFilterTag? get() = currentTag

    fun setSelectedTag(tag: MarketingFilterTag) {
        currentTag = tag
    }

    /**
     * The tag list is loaded once per call, with no paging.
     */
    fun loadInitialData() {
        tags.postValue(Resource.loading())
        compositeDisposable.add(
            dataManager.getPosterCategories(dataManager.accessToken)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { tags.postValue(Resource.success(it)) },
                    { tags.postValue(Resource.error(ApiError(it as? RetrofitException))) }
                )
        )
    }

    /** Fetches the first page of tag [id]'s posters when [isNewRequest], else its next page. */
    fun updateTagSelection(id: Int, isNewRequest: Boolean) {
        // remove() also disposes the earlier request, so its page is never posted.
        if (isNewRequest) {
            // A page of the tag shown before must not land in the new tag's list.
            postersRequest?.let { compositeDisposable.remove(it) }
            // Paging restarts at offset 0 for the newly selected tag.
            offset = 0
            hasNextPage = true
        }
        isLoading = true
        posters.postValue(Resource.loading())
        // The offset is read at this point; it only moves forward when a page arrives.
        postersRequest = dataManager.getPosters(dataManager.accessToken, id, PAGE_SIZE, offset)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe(
                { page ->
                    val count = page.data?.size ?: 0
                    offset += count
                    // With PAGE_SIZE 10, a page of 10 may have more after it, while a page of 7 is
                    // the last. Null data counts as 0 and ends paging.
                    hasNextPage = count >= PAGE_SIZE
                    isLoading = false
                    // Tells the observer to replace its list instead of appending to it.
                    page.toClear = isNewRequest
                    posters.postValue(Resource.success(page))
                },
                {
                    // offset and hasNextPage are left unchanged, so the same page can be requested
                    // again.
                    isLoading = false
                    posters.postValue(Resource.error(ApiError(it as? RetrofitException)))
                }
            ).also { compositeDisposable.add(it) }
    }

    /**
     * Disposing here also cancels any posters request still in flight, since each one was added to
     * the composite.
     */
    override fun onCleared() {
        compositeDisposable.dispose()
        super.onCleared()
    }
}
