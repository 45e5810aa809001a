package app.di

import android.content.Context

/** What the Dagger graph takes from the application. */
interface AppDependencies {
    /**
     * The application context, handed to the graph when ClassplusApplication builds it.
     */
    fun context(): Context
}
