package co.classplus.app

import android.app.Application
import android.content.Context
import app.di.AppComponent
import app.di.AppDependencies
import app.di.DaggerAppComponent
import co.classplus.app.data.model.wellenia.safetynet.SafetyNetBaseResponseModel

/** Builds the Dagger graph once and holds the app context. */
class ClassplusApplication : Application(), AppDependencies {

    lateinit var appComponent: AppComponent
        private set

    /** The last Play Integrity (safety net) card the feed fetched. */
    var safetyNetResponse: SafetyNetBaseResponseModel.SafetyNetData? = null

    override fun onCreate() {
        super.onCreate()
        // Both are set before the graph is built. Until onCreate has run they are uninitialised
        // lateinit properties and throw when read.
        instance = this
        context = applicationContext
        appComponent = DaggerAppComponent.builder().appDependencies(this).build()
    }

    override fun context(): Context = applicationContext

    companion object {
        private lateinit var instance: ClassplusApplication

        lateinit var context: Context
            private set

        /**
         * Throws if it is called before onCreate has run.
         */
        fun getInstance(): ClassplusApplication = instance
    }
}
