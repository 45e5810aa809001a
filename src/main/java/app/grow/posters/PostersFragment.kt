/*
 * Shows a horizontal list of poster category tags above a two-column, paged grid of posters, both
 * driven by a PostersViewModel scoped to the activity. Tag results pick an initial tag from the
 * fragment's category argument, select it in the view model and build the tag list; poster results
 * feed pages into an adapter that lives as long as the fragment. Tapping a tag, refreshing and
 * scrolling to the last poster all go through updateTagSelection, with true for a fresh first page
 * and false for the next page. The swipe-refresh spinner is the loading indicator, and a separate
 * loader view takes the place of the lists on errors.
 */
package app.grow.posters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import co.classplus.app.R
import co.classplus.app.data.model.grow.common.MarketingFilterTag
import co.classplus.app.data.model.grow.common.PosterFilterTagsResponseModel
import co.classplus.app.data.model.grow.posters.PostersModel
import co.classplus.app.ui.base.Status
import extensions.isEqual
import extensions.toVisibility
import databinding.FragmentPostersBinding
import taglist.TagsAdapter
import viewmodel.PostersViewModel
import posterlist.PostersAdapter
import common.ApiError
import base.BaseFragment
import common.Resource

class PostersFragment : BaseFragment() {

    companion object {
        const val PARAM_INITIAL_CATEGORY_ID = "PARAM_INITIAL_CATEGORY_ID"
        /**
         * The source tells setLoadingState whether the tag list's visibility changes along with
         * the poster list.
         */
        private const val SOURCE_FILTER_API = "SOURCE_FILTER_API"
        private const val SOURCE_POSTERS_API = "SOURCE_POSTERS_API"
        /**
         * Passing -1 means no preferred category, and findInitialTag then picks the first tag.
         */
        fun newInstance(initialCategoryId: Int): PostersFragment {
            return PostersFragment().apply {
                arguments = Bundle().apply { putInt(PARAM_INITIAL_CATEGORY_ID, initialCategoryId) }
            }
        }
    }

    private lateinit var viewModel: PostersViewModel
    private var binding: FragmentPostersBinding? = null
    /**
     * Created once per fragment, so the adapter and its posters outlive onDestroyView, where they
     * are detached from the old list, and are reattached when the view is recreated.
     */
    private var adapter: PostersAdapter? = PostersAdapter()
    /**
     * One instance serves every tag list built by setupTagList.
     */
    private val touchInterceptor = TagTouchListener()

    /**
     * Throws outside the span from onCreateView to onDestroyView; every view access below depends
     * on it.
     */
    private fun getBinding() = binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPostersBinding.inflate(layoutInflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Done before binding is cleared, since the old list is only reachable through the
        // binding.
        binding?.posterList?.adapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts the tags request; its result arrives in onPosterTagsState.
        viewModel.loadInitialData()
    }

    override fun onViewReady(view: View?) {
        initViewModel()
        observeViewModel()
        setupPosterList()
        setupRefresh()
    }

    private fun initViewModel() {
        activityComponent.inject(this)
        // Scoped to the activity, so the selected tag, paging state and loaded data survive this
        // fragment's view being recreated.
        viewModel = ViewModelProvider(this.requireActivity(), viewModelFactory)[PostersViewModel::class.java]
    }

    private fun observeViewModel() {
        // Bound to the view lifecycle so updates stop at onDestroyView, when binding becomes null.
        viewModel.tagsLiveData.observe(viewLifecycleOwner, ::onPosterTagsState)
        viewModel.postersLiveData.observe(viewLifecycleOwner, ::onPostersState)
    }

    private fun onPosterTagsState(resource: Resource<PosterFilterTagsResponseModel>) {
        when (resource.status) {
            Status.LOADING -> showLoading()
            Status.SUCCESS -> {
                hideLoading()
                // For example, argument 7 and tags with ids [3, 7, 9] gives the tag with id 7 and
                // position 1, which is scrolled to below.
                val (initialTag, initialCategoryPosition) = findInitialTag(resource.data)
                if (initialTag != null) {
                    viewModel.setSelectedTag(initialTag)
                    // The flag is set on the same object that is in the list given to
                    // setupTagList, so the new adapter receives it already selected.
                    initialTag.isSelected = true
                    // true requests the first page of posters for this tag.
                    viewModel.updateTagSelection(initialTag.id, true)
                }
                resource.data?.marketingFilterTags?.let(::setupTagList)
                // With no tags, setupTagList is skipped and a list with no layout manager makes
                // this call do nothing.
                getBinding().tagList.layoutManager?.scrollToPosition(initialCategoryPosition)
                setLoadingState(isLoading = false, source = SOURCE_FILTER_API)
            }
            Status.ERROR -> {
                hideLoading()
                showMessage((resource.error as? ApiError)?.exception?.errorMessage)
                // On a tag error the loader takes the place of both the tag list and the poster
                // list.
                setLoadingState(isLoading = true, source = SOURCE_FILTER_API)
            }
        }
    }

    private fun onPostersState(resource: Resource<PostersModel>) {
        when (resource.status) {
            Status.LOADING -> showLoading()
            Status.SUCCESS -> {
                // Shows the poster list and hides the loader; the tag list is left as it is.
                setLoadingState(isLoading = false, source = SOURCE_POSTERS_API)
                hideLoading()
                // The page is passed on together with its toClear flag.
                resource.data?.let { adapter?.updateData(it.data, it.toClear) }
            }
            Status.ERROR -> {
                hideLoading()
                // The loader only replaces an empty list; posters already shown stay visible.
                if((adapter?.itemCount).isEqual(0)) {
                    setLoadingState(isLoading = true, source = SOURCE_POSTERS_API)
                }
                showMessage((resource.error as? ApiError)?.exception?.errorMessage)
            }
        }
    }

    private fun setLoadingState(isLoading: Boolean, source: String) {
        // The loader and the poster list are always set to opposite visibility; only the filter
        // source changes the tag list too.
        getBinding().loader.root.visibility = isLoading.toVisibility()
        getBinding().posterList.visibility = (!isLoading).toVisibility()
        if (source == SOURCE_FILTER_API)
            getBinding().tagList.visibility = (!isLoading).toVisibility()
    }

    private fun onRefresh() {
        // Ignores the callback unless the swipe spinner is actually showing, and refetches the
        // selected tag from a fresh first page, or the tags when none is selected yet.
        if (isRefreshComplete()) return
        // A refresh can arrive before initViewModel has run, and reading the lateinit field then
        // would throw.
        if (::viewModel.isInitialized)
            viewModel.selectedTag?.let { viewModel.updateTagSelection(it.id, true) } ?: viewModel.loadInitialData()
    }

    private fun findInitialTag(posterFilterTagsResponseModel: PosterFilterTagsResponseModel?): Pair<MarketingFilterTag?, Int> {
        val marketingFilterTags = posterFilterTagsResponseModel?.marketingFilterTags
        if (marketingFilterTags != null) {
            // With no arguments the id is -1; a Bundle without the key gives 0 instead, which then
            // only matches a tag with id 0.
            val initialCategoryId = arguments?.getInt(PARAM_INITIAL_CATEGORY_ID) ?: -1
            if (initialCategoryId == -1)
                // An empty tag list gives no tag.
                return Pair(marketingFilterTags.getOrNull(0), 0)
            // The first tag with a matching id wins, along with its index in the list.
            marketingFilterTags.forEachIndexed { initialCategoryPosition, marketingFilterTag ->
                if (marketingFilterTag.id == initialCategoryId)
                    return Pair(marketingFilterTag, initialCategoryPosition)
            }
        }
        // Reached when no tag matches or the tag list is null; an empty or missing list gives a
        // null tag at position 0.
        return Pair(posterFilterTagsResponseModel?.marketingFilterTags?.getOrNull(0), 0)
    }

    private fun setupTagList(list: List<MarketingFilterTag>) {
        with(getBinding().tagList) {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            // If the list is not an ArrayList the cast gives null.
            adapter = TagsAdapter(
                list as? ArrayList<MarketingFilterTag>,
                resources.getColor(R.color.colorPrimary),
                object : TagsAdapter.OnTagClickListener {
                    override fun onTagClick(tag: MarketingFilterTag, position: Int) {
                        // Restarts paging from the first page for the tapped tag, then stores that
                        // tag as the selection used by refresh and paging.
                        viewModel.updateTagSelection(tag.id, isNewRequest = true)
                        viewModel.setSelectedTag(tag)
                        ((getBinding().tagList.layoutManager as LinearLayoutManager)).apply {
                            // Brings the tapped tag to the start of the row, 20 pixels in.
                            scrollToPositionWithOffset(position, 20)
                        }
                    }
                }
            )
            addOnScrollListener(TagScrollListener(this))
            addOnItemTouchListener(touchInterceptor)
        }
    }

    private fun setupPosterList() {
        with(getBinding().posterList) {
            // The second constructor argument is the span count, so the spanCount = 2 set
            // afterwards is what gives two columns.
            layoutManager = GridLayoutManager(requireContext(), RecyclerView.VERTICAL).apply { spanCount = 2 }
            adapter = this@PostersFragment.adapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    if (recyclerView.layoutManager == null)
                        return
                    val lastVisibleItemPos =
                        (recyclerView.layoutManager as GridLayoutManager).findLastVisibleItemPosition()
                    // Fires only when the very last item is visible: with 20 posters, the last
                    // visible index 19 gives 19 + 1 == 20.
                    if (recyclerView.adapter?.let { lastVisibleItemPos + 1 == it.itemCount } == true) {
                        // isLoading keeps repeated scroll events from requesting the same page
                        // again, and hasNextPage stops paging after the last page.
                        if (!viewModel.isLoading && viewModel.hasNextPage) {
                            // false asks for the next page of the current tag; without a selected
                            // tag nothing is requested.
                            viewModel.selectedTag?.let { tag -> viewModel.updateTagSelection(tag.id, false) }
                        }
                    }
                }
            })
        }
    }

    private fun setupRefresh() {
        // The layout is looked up by id from the root view rather than through a binding field.
        getBinding().root.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener { onRefresh() }
    }

    override fun isRefreshComplete(): Boolean {
        // Because showLoading and hideLoading drive the same spinner, any load in progress also
        // counts as a refresh that is not complete.
        return !getBinding().root.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing
    }

    override fun showLoading() {
        getBinding().root.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = true
    }

    override fun hideLoading() {
        getBinding().root.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
    }

    // Shows the last fully visible tag opaque and dims the one after it.
    class TagScrollListener(private val tagsView: RecyclerView) : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            if (recyclerView.layoutManager == null) return
            val manager = recyclerView.layoutManager as LinearLayoutManager
            val lastEntirelyVisibleTagPos =
                manager.findLastCompletelyVisibleItemPosition()
            manager.findViewByPosition(lastEntirelyVisibleTagPos)?.alpha =
                1F
            val lastPartiallyVisibleTagPos =
                lastEntirelyVisibleTagPos + 1
            // Dims the next tag only if it exists. When no tag is fully visible the position is
            // -1, no view is found for it, and the tag at 0 is dimmed. For example, with last
            // fully visible tag 4 of 10, tag 4 gets alpha 1 and tag 5 gets 0.8.
            if (lastPartiallyVisibleTagPos < (tagsView.adapter?.itemCount ?: 0)) {
                manager.findViewByPosition(lastPartiallyVisibleTagPos)?.alpha =
                    0.8F
            }
        }
    }

    // Stops parent views from intercepting touches on the tag list.
    class TagTouchListener : RecyclerView.OnItemTouchListener {
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            // Called for every touch on the tag list, so enclosing views such as the swipe-refresh
            // layout do not take over drags on the tags.
            rv.parent.requestDisallowInterceptTouchEvent(true)
            // Returning false leaves the events to the list itself, so scrolling and tag taps work
            // as usual.
            return false
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
            // do nothing
        }

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
            // do nothing
        }
    }

}
