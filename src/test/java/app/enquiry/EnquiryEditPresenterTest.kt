/*
 * Unit tests of EnquiryEditPresenter over a DataManager built with java.lang.reflect.Proxy. The
 * proxy answers only the user type, tutor id 310, an access token and updateEnquiry. Both
 * schedulers are trampolines, so a call's subscription and its callbacks finish before editEnquiry
 * returns.
 */
package app.enquiry

import co.classplus.app.data.model.enquiry.Enquiry
import co.classplus.app.utils.AppConstants.UserType
import data.DataManager
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import scheduler.SchedulerProvider
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class EnquiryEditPresenterTest {

    /** A presenter over a session of [userType] (tutor id 310) whose updateEnquiry answers [update]. */
    private fun presenter(userType: Int, update: Single<*> = Single.never<Any>()): EnquiryEditPresenter<EnquiryEditView> {
        // Any other DataManager method throws via error(), so the test fails if the presenter
        // reaches beyond these four.
        val dataManager = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DataManager::class.java)) { _, method, _ ->
            when (method.name) {
                "getUserType" -> userType
                "getTutorId" -> 310
                "getAccessToken" -> "token"
                "updateEnquiry" -> update
                else -> error("unexpected ${method.name}")
            }
        } as DataManager
        val now = object : SchedulerProvider {
            override fun io() = Schedulers.trampoline()
            override fun ui() = Schedulers.trampoline()
        }
        // By default, update is Single.never(), which never emits or fails.
        return EnquiryEditPresenter(dataManager, now, CompositeDisposable())
    }

    @Test
    fun tutorIdIsSentOnlyForTutors() {
        assertEquals(310, presenter(UserType.TUTOR.value).getTutorId())
        assertEquals(-1, presenter(UserType.STUDENT.value).getTutorId())
        assertEquals(-1, presenter(UserType.PARENT.value).getTutorId())
    }

    @Test
    fun failureOtherThanRetrofitExceptionOnlyHidesLoading() {
        val calls = mutableListOf<String>()
        // The view proxy records each method name in call order and returns null from every call.
        val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(EnquiryEditView::class.java)) { _, method, _ ->
            calls += method.name
            null
        } as EnquiryEditView
        // The IllegalStateException is not a RetrofitException, and the view sees only showLoading
        // then hideLoading, with no error call.
        val presenter = presenter(UserType.TUTOR.value, Single.error<Any>(IllegalStateException("bad body")))
        presenter.onAttach(view)

        presenter.editEnquiry(Enquiry(id = 901, name = "Neha Kapoor"), 310)

        assertEquals(listOf("showLoading", "hideLoading"), calls)
    }
}
