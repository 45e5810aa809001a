package base

import co.classplus.app.ui.base.ScreenFeedback
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** Base of the app's bottom sheets: what MvpView offers a presenter or view model. */
open class BaseBottomSheetDialogFragment : BottomSheetDialogFragment(), MvpView {

    /**
     * The activity is read on each call, so it is null once the sheet is detached.
     */
    private val feedback = ScreenFeedback { activity }

    override fun showLoading() = feedback.showLoading()

    override fun hideLoading() = feedback.hideLoading()

    override fun showMessage(resId: Int) = feedback.showMessage(getString(resId))

    override fun showMessage(message: String?) = feedback.showMessage(message)

    override fun showRetry(message: String?, retry: () -> Unit) = feedback.showRetry(message, retry)

    /**
     * The loader is hidden before the view goes, so it cannot outlive the sheet.
     */
    override fun onDestroyView() {
        feedback.hideLoading()
        super.onDestroyView()
    }
}
