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

    @Binds
    abstract fun bindDataManager(dataManager: AppDataManager): DataManager

    @Binds
    abstract fun bindSchedulerProvider(provider: AppSchedulerProvider): SchedulerProvider

    // presenters

    // view models (common.ViewModelFactory)
    @Multibinds
    abstract fun viewModels(): Map<Class<*>, ViewModel>


    companion object {
        @Provides
        fun provideCompositeDisposable() = CompositeDisposable()
    }
}
