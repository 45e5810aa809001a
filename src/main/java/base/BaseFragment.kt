package base

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.di.AppComponent
import co.classplus.app.ClassplusApplication
import co.classplus.app.ui.base.ScreenFeedback
import common.ViewModelFactory
import javax.inject.Inject

/** Base of the app's fragments: Dagger, the view model factory, view set-up hooks and MvpView. */
open class BaseFragment : Fragment(), MvpView {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /** Whether the fragment fetches its data as soon as it is shown. */
    var toPerformApiWork: Boolean = false

    /**
     * The activity is read on each call, so it is null once the fragment is detached.
     */
    private val feedback = ScreenFeedback { activity }

    val activityComponent: AppComponent
        get() = (requireActivity().application as ClassplusApplication).appComponent

    /**
     * Cleared in onDestroyView so the fragment holds no old layout.
     */
    private var boundView: View? = null

    /** Sets up the fragment's views once its layout is inflated, from onCreateView. */
    fun bindViews(view: ViewGroup) {
        boundView = view
        // initViews runs before onCreateView returns, while super.getView() is still null. The
        // getView override lets initViews reach the views anyway.
        initViews(view)
    }

    /** The layout given to bindViews counts as the view until onCreateView returns it. */
    override fun getView(): View? = super.getView() ?: boundView

    open fun initViews(view: View) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewReady(view)
    }

    /** Called from onViewCreated, before it returns. */
    open fun onViewReady(view: View?) {}

    /** Fetches the screen's data again. */
    open fun reloadData() {}

    /**
     * Always false here. Subclasses may override it.
     */
    open fun isPremiumBuild(): Boolean = false

    /**
     * Searches depth first and returns the first SwipeRefreshLayout found, or null when there is
     * none.
     */
    private fun swipeRefreshLayout(view: View?): SwipeRefreshLayout? = when (view) {
        is SwipeRefreshLayout -> view
        is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { swipeRefreshLayout(view.getChildAt(it)) }.firstOrNull()
        else -> null
    }

    fun showRefresh(refreshing: Boolean) {
        // Does nothing when the layout has no SwipeRefreshLayout.
        swipeRefreshLayout(view)?.isRefreshing = refreshing
    }

    /** True unless the screen's pull-to-refresh is running. */
    open fun isRefreshComplete(): Boolean = swipeRefreshLayout(view)?.isRefreshing != true

    override fun showLoading() = feedback.showLoading()

    override fun hideLoading() = feedback.hideLoading()

    override fun showMessage(resId: Int) = feedback.showMessage(getString(resId))

    override fun showMessage(message: String?) = feedback.showMessage(message)

    override fun showRetry(message: String?, retry: () -> Unit) = feedback.showRetry(message, retry)

    override fun onDestroyView() {
        // Dropped before super so getView cannot return the destroyed layout.
        boundView = null
        feedback.hideLoading()
        super.onDestroyView()
    }
}
