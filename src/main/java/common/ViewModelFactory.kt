package common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider

/** Makes the view models that AppModule binds into its map, through Dagger. */
class ViewModelFactory @Inject constructor(
    private val creators: Map<Class<*>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    /**
     * The cast holds only if every map key is bound to a provider of that same class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Lookup uses the exact class, so a subclass of a bound view model is not found. An
        // unbound class throws instead of returning null.
        val creator = creators[modelClass]
            ?: throw IllegalArgumentException("No view model bound for $modelClass")
        // Whether this gives a fresh instance depends on the scope of the Dagger binding.
        return creator.get() as T
    }
}
