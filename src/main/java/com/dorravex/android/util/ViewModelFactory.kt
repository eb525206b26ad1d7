package com.dorravex.android.util

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

@Singleton
class ViewModelFactory @Inject constructor(
    private val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    //whilst Dagger's map access is done in O(1)
    // extra work (iterating the keys), can run in O(N) in worst cases
    // usually the number of viewModels is small and the costs of this operation is negligible
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // An exact key match comes first. Failing that, the first key that is a subclass of
        // modelClass is used, in map iteration order. Unknown classes throw.
        val creator: Provider<out ViewModel> = creators[modelClass]
            ?: creators.asIterable()
                .firstOrNull { modelClass.isAssignableFrom(it.key) }
                ?.value
            ?: throw IllegalArgumentException("unknown model class $modelClass")

        // The cast is unchecked. It holds because the chosen key is modelClass or a subtype of it.
        return creator.get() as T
    }
}
