/*
 * Declares callback screen actions: toast, mobile-number lookup and dismissal.
 */
package app.callback.view

import base.MvpView as BaseView

interface CallbackView : BaseView {
    fun showToast(message: String)
    fun getMobileNumber(): String
    fun dismissView()
}
