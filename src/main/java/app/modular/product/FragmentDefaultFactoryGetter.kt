/*
 * Resolves a ViewModel factory lazily, asking the owner producer for the owner on every call.
 */
package app.modular.product

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class FragmentDefaultFactoryGetter(private val ownerProducer: FragmentProvider, private val fragment: Fragment) :
    Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerProducer.invoke()
        // An owner that does not implement HasDefaultViewModelProviderFactory falls back to the
        // fragment's own default factory.
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
