/*
 * Shows a paged, searchable list of test folders and passes item taps and a confirmed selection to
 * the host activity through Listener. onCreateView creates the view model, then sets up the list,
 * which stores the parent folder id from the arguments and starts the first load. It then observes
 * the two LiveData results and wires the search view. isPremiumBuild decides which of the two view
 * model requests loadTests sends, and both results fill the same adapter. Typed queries pass
 * through a debounced subject into the view model and trigger a fresh first-page load, while
 * reaching the bottom of the list asks for the next page.
 */
package app.cyrenor

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.R
import co.classplus.app.data.model.freeresources.TestFolderListItem
import co.classplus.app.ui.base.Status
import databinding.FragmentCyreNorBinding
import databinding.LayoutCommonSearchViewBinding
import base.BaseFragment
import common.Resource
import extensions.toVisibility
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.ArrayList
import java.util.concurrent.TimeUnit

@Suppress("DEPRECATION")
class CyreNorTestFragment : BaseFragment(), CyreNorAdapter.Listener {

    private lateinit var binding: FragmentCyreNorBinding
    private lateinit var viewModel: CyreNorViewModel
    private lateinit var searchBinding: LayoutCommonSearchViewBinding

    /**
     * Set in onAttach, so it is non-null from attach onward.
     */
    private var listener: Listener? = null

    /**
     * Created on first access in setupRecyclerView and kept for the fragment's lifetime, so a
     * recreated view reattaches the same adapter instance.
     */
    private val adapter by lazy {
        CyreNorAdapter(ArrayList(), this)
    }

    /**
     * Both stay null until setupSearchView runs and are replaced each time the view is created.
     */
    private var disposables: CompositeDisposable? = null
    private var querySubject: PublishSubject<String>? = null

    // ---------------------------------------------------------
    // LIFECYCLE
    // ---------------------------------------------------------

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement Listener; otherwise attaching fails at once instead of dropping
        // callbacks later.
        if (context is Listener) {
            listener = context
        } else {
            throw RuntimeException(
                "$context must implement CyreNorTestFragment"
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // parentFolderId used in setupRecyclerView
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentCyreNorBinding.inflate(inflater, container, false)
        searchBinding = binding.llCommonSearchView

        // This must come first: setupRecyclerView calls isPremiumBuild and loadTests, which read
        // the lateinit viewModel and would throw if it were not yet set.
        initViewModel()

        setupRecyclerView()

        // The observers are tied to viewLifecycleOwner, so they go away with the view; the load
        // started in setupRecyclerView is still delivered because LiveData replays its latest
        // value to a new observer.
        observeViewModel()

        setupSearchView()

        return binding.root
    }

    override fun onViewReady(view: View?) {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only the search subscription lives here; the view model's requests are held in its own
        // container.
        if (disposables?.isDisposed == false) disposables?.dispose()
    }

    // ---------------------------------------------------------
    // VIEW MODEL
    // ---------------------------------------------------------

    private fun initViewModel() {
        // ViewModelProvider below reads viewModelFactory, so injection has to run before it.
        activityComponent.inject(this)

        // Scoped to this fragment, so the offset, query and flags in the view model survive a
        // configuration change.
        viewModel = ViewModelProvider(
            this,
            viewModelFactory
        ).get(CyreNorViewModel::class.java)
    }

    // ---------------------------------------------------------
    // BUILD HELPER
    // ---------------------------------------------------------

    override fun isPremiumBuild(): Boolean =
        viewModel.getOrganizationDetails()?.buildType == 6

    // ---------------------------------------------------------
    // SEARCH
    // ---------------------------------------------------------

    private fun setupSearchView() {

        // search_plate is the inner field background of the AppCompat SearchView, and it is
        // painted white here.
        searchBinding.searchView
            .findViewById<View>(androidx.appcompat.R.id.search_plate)
            .setBackgroundColor(
                ContextCompat.getColor(requireContext(), com.otpless.R.color.white)
            )

        // A fresh subject and container are made on every view creation; the older container is
        // disposed first, so its subscription does not outlive the view it was made for.
        disposables?.dispose()
        querySubject = PublishSubject.create()
        disposables = CompositeDisposable()

        // Debounce typed queries before reloading the list
        querySubject
            ?.debounce(750, TimeUnit.MILLISECONDS)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ query ->
                onSearchQueryChanged(query)
            }, { error ->
                logError(error)
            })
            ?.let { disposables?.add(it) }

        // Returning false from onSearchViewClose lets SearchView carry out its own collapse.
        searchBinding.searchView.setOnCloseListener {
            onSearchViewClose()
        }

        searchBinding.searchView.setOnQueryTextListener(object : androidx.appcompat.widget.SearchView.OnQueryTextListener {
            // Returning false keeps the default submit behaviour; the search already runs from
            // text changes.
            override fun onQueryTextSubmit(query: String): Boolean = false

            override fun onQueryTextChange(newText: String): Boolean {
                // Every keystroke is emitted, and the 750 ms debounce collapses a burst: typing
                // "abc" within that window causes one reload, for "abc".
                querySubject?.onNext(newText)
                return true
            }
        })

        // Tapping the search icon hides searchLayout while the field is open; closing the field or
        // losing focus while it is empty shows it again.
        searchBinding.searchView.setOnSearchClickListener { view ->
            onSearchIconClick(view)
        }

        searchBinding.searchView.setOnQueryTextFocusChangeListener { view, hasFocus ->
            onSearchFocusChanged(view, hasFocus)
        }
    }

    private fun onSearchViewClose(): Boolean {
        // When SearchView is closed, show the search layout again
        searchBinding.searchLayout.visibility = View.VISIBLE
        return false
    }

    private fun onSearchIconClick(v: View) {
        searchBinding.searchLayout.visibility = View.GONE
    }

    private fun onSearchFocusChanged(v: View, hasFocus: Boolean) {
        if (!hasFocus) {
            val query = searchBinding.searchView.query.toString()
            // The search view collapses on focus loss only while it is empty; a typed query stays
            // in place with its filtered list.
            if (query.isEmpty()) {
                searchBinding.searchView.onActionViewCollapsed()
                searchBinding.searchLayout.visibility = View.VISIBLE
            }
        }
    }

    private fun onSearchQueryChanged(query: String?) {
        // store the query in ViewModel and reload list
        viewModel.setSearchQuery(if (query.isNullOrEmpty()) null else query)
        // true restarts from offset 0 and empties the adapter before the request.
        loadTests(true)
    }

    private fun logError(error: Throwable) {
        error.printStackTrace()
    }

    // ---------------------------------------------------------
    // SETUP RECYCLER
    // ---------------------------------------------------------

    private fun setupRecyclerView() {

        binding.recyclerView.layoutManager =
            LinearLayoutManager(requireContext())

        binding.recyclerView.adapter = adapter

        // Show this view only when the build is not premium
        if (!isPremiumBuild()) {
            binding.noDataView.visibility = true.toVisibility()
        } else {
            binding.noDataView.visibility = false.toVisibility()
        }

        // Load the next page once the list is scrolled to the bottom
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
                super.onScrollStateChanged(rv, newState)
                // canScrollVertically(1) is false only when no content remains below, and the IDLE
                // check makes this fire once per settled scroll instead of on every scroll event.
                if (!rv.canScrollVertically(1)
                    && newState == RecyclerView.SCROLL_STATE_IDLE
                ) {
                    // The fetch methods set loading synchronously, so a second bottom hit before
                    // the response cannot request the same offset again; hasMore turns false after
                    // a short page, which stops paging.
                    if (!viewModel.isLoading() && viewModel.isHasMore()) {
                        loadTests(false)
                    }
                }
            }
        })

        binding.selectButton.setOnClickListener { v ->
            onSelectButtonClick(v)
        }

        arguments?.let {
            // The key matches the one newInstance writes, and the id is stored before the initial
            // load below so that the first request already includes it.
            val parentId = it.getString("param_test_parent_folder_id")
            viewModel.setParentFolderId(parentId)
        }

        // initial load
        loadTests(true)
    }

    // ---------------------------------------------------------
    // LOAD DATA
    // ---------------------------------------------------------

    private fun loadTests(clear: Boolean) {
        if (clear) adapter.clear()

        // The two branches post to different LiveData objects, so their results reach
        // handlePageOneState and handlePageTwoState respectively.
        if (isPremiumBuild()) {
            viewModel.fetchAlternateTests(clear)
        } else {
            viewModel.fetchTests(clear)
        }
    }

    // ---------------------------------------------------------
    // OBSERVE LIVE DATA
    // ---------------------------------------------------------

    private fun observeViewModel() {

        viewModel.getTestList().observe(viewLifecycleOwner) { resource ->
            handlePageOneState(resource)
        }

        viewModel.getAlternateTestList().observe(viewLifecycleOwner) { resource ->
            handlePageTwoState(resource)
        }

        // A failed page shows the server's message.
        viewModel.failedCall.observe(viewLifecycleOwner) { failed ->
            showMessage(failed.message ?: getString(R.string.some_error_occurred))
        }
    }

    /**
     * ERROR only hides the progress indicator and leaves the items already shown; SUCCESS with
     * null data does the same.
     */
    private fun handlePageOneState(resource: Resource<ArrayList<TestFolderListItem>>) {
        when (resource.status) {
            Status.LOADING -> showLoading()

            Status.ERROR -> hideLoading()

            Status.SUCCESS -> {
                hideLoading()
                resource.data?.let {
                    adapter.setItems(it)
                }
            }

            else -> Unit
        }
    }

    /**
     * Handles the alternate request's results exactly as handlePageOneState handles fetchTests
     * results.
     */
    private fun handlePageTwoState(resource: Resource<ArrayList<TestFolderListItem>>) {
        when (resource.status) {
            Status.LOADING -> showLoading()

            Status.ERROR -> hideLoading()

            Status.SUCCESS -> {
                hideLoading()
                resource.data?.let {
                    adapter.setItems(it)
                }
            }

            else -> Unit
        }
    }

    // ---------------------------------------------------------
    // EVENTS
    // ---------------------------------------------------------

    override fun onItemClicked(item: TestFolderListItem) {
        listener?.onTestClicked(item)
    }

    private fun onSelectButtonClick(v: View) {
        // Nothing is sent to the host when the adapter has no selected item.
        val selected = adapter.getSelectedItem()
        selected?.let { listener?.onSelectConfirmed(it) }
    }

    /**
     * Contract the host activity must implement; onAttach enforces it.
     */
    interface Listener {
        fun onTestClicked(item: TestFolderListItem)
        fun onSelectConfirmed(item: TestFolderListItem)
    }

    companion object Factory {

        val pageOne = "CyreNorTestFragmentPageOne"

        val pageTwo = "CyreNorTestFragmentPageTwo"

        /**
         * A null parentFolderId is allowed and reaches the view model as null through
         * setupRecyclerView.
         */
        fun newInstance(parentFolderId: String?): CyreNorTestFragment {
            val fragment = CyreNorTestFragment()
            val args = Bundle()
            args.putString("param_test_parent_folder_id", parentFolderId)
            fragment.arguments = args
            return fragment
        }
    }
}
