/*
 * Resolves a ViewModel factory lazily, preferring the owner's default factory.
 */
package app.modular.product

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

class FragmentFactoryLookup(
    ownerProducer: OwnerProducer,
    val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    val ownerProducer: () -> Any? = ownerProducer

    /**
     * When the owner lacks a default factory, the safe cast yields null and the fragment's factory
     * is used.
     */
    override fun invoke() = ((ownerProducer() as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        ?: fragment.defaultViewModelProviderFactory)
}
