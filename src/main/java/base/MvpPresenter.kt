package base

import android.os.Bundle

/**
 * onAttach hands the presenter its view and onDetach takes it away.
 */
interface MvpPresenter<V : MvpView> {
    fun onAttach(mvpView: V)
    fun onDetach()
    fun isLoadCheckRequired(): Boolean
    fun hasCachedData(): Boolean
    /** Runs again the call that failed with [tag]; [bundle] holds its arguments. */
    fun retryApiCall(bundle: Bundle?, tag: String?)
}
