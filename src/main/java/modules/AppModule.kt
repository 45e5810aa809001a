/*
 * Declares the Dagger bindings that map interfaces to implementations: the data manager, the
 * scheduler provider, four presenters and seven view models. Each view model goes into a map keyed
 * by its class. The companion provides a CompositeDisposable, and it provides the Application
 * taken from an injected Context.
 */
package modules

import androidx.lifecycle.ViewModel
import data.AppDataManager
import data.DataManager
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
import dagger.multibindings.Multibinds
import io.reactivex.disposables.CompositeDisposable
import scheduler.AppSchedulerProvider
import scheduler.SchedulerProvider

/** Binds the data manager, schedulers, presenters and the view models the factory makes. */
@Module
abstract class AppModule {

    /**
     * Requests for DataManager receive AppDataManager, so Dagger must be able to construct
     * AppDataManager.
     */
    @Binds
    abstract fun bindDataManager(dataManager: AppDataManager): DataManager

    @Binds
    abstract fun bindSchedulerProvider(provider: AppSchedulerProvider): SchedulerProvider

    // presenters
    @Binds
    abstract fun bindChatContactsPresenter(presenter: chatcontacts.ChatContactsPresenter<chatcontacts.ChatContactsView>): chatcontacts.ChatContactsMvpPresenter<chatcontacts.ChatContactsView>

    /**
     * Each presenter binding exposes the implementation under its contract type, with the view
     * type parameter matching on both sides.
     */
    @Binds
    abstract fun bindEnquiryEditPresenter(presenter: app.enquiry.EnquiryEditPresenter<app.enquiry.EnquiryEditView>): app.enquiry.EnquiryEditPresenterContract<app.enquiry.EnquiryEditView>

    @Binds
    abstract fun bindStudentTestsPresenter(presenter: student.tests.StudentTestsPresenterImpl<student.tests.StudentTestsView>): student.tests.StudentTestsPresenter<student.tests.StudentTestsView>

    @Binds
    abstract fun bindWelleNiaPresenter(presenter: app.wellenia.WelleNiaPresenter<app.wellenia.WelleNiaView>): app.wellenia.WelleNiaContract<app.wellenia.WelleNiaView>


    // view models (common.ViewModelFactory)
    @Multibinds
    abstract fun viewModels(): Map<Class<*>, ViewModel>

    /**
     * Each IntoMap entry adds one class-keyed view model to the map declared by Multibinds. That
     * declaration lets the map exist even when it is empty. A duplicate class key fails the Dagger
     * build.
     */
    @Binds @IntoMap @ClassKey(viewmodel.OtpViewModel::class)
    abstract fun bindOtpViewModel(vm: viewmodel.OtpViewModel): ViewModel

    @Binds @IntoMap @ClassKey(viewmodel.PostersViewModel::class)
    abstract fun bindPostersViewModel(vm: viewmodel.PostersViewModel): ViewModel

    @Binds @IntoMap @ClassKey(app.cyrenor.CyreNorViewModel::class)
    abstract fun bindCyreNorViewModel(vm: app.cyrenor.CyreNorViewModel): ViewModel

    @Binds @IntoMap @ClassKey(app.study.material.StudyMaterialViewModel::class)
    abstract fun bindStudyMaterialViewModel(vm: app.study.material.StudyMaterialViewModel): ViewModel

    @Binds @IntoMap @ClassKey(app.callback.ui.CallbackRequestViewModel::class)
    abstract fun bindCallbackRequestViewModel(vm: app.callback.ui.CallbackRequestViewModel): ViewModel

    @Binds @IntoMap @ClassKey(viewmodel.LiveSessionViewModel::class)
    abstract fun bindLiveSessionViewModel(vm: viewmodel.LiveSessionViewModel): ViewModel

    @Binds @IntoMap @ClassKey(viewmodel.ChatViewModel::class)
    abstract fun bindChatViewModel(vm: viewmodel.ChatViewModel): ViewModel


    companion object {
        /**
         * The provider is unscoped, so every injection point gets its own CompositeDisposable.
         */
        @Provides
        fun provideCompositeDisposable() = CompositeDisposable()

        /** The application, for view models that take it (CyreNorViewModel). */
        @Provides
        fun provideApplication(context: android.content.Context): android.app.Application = context.applicationContext as android.app.Application
    }
}
