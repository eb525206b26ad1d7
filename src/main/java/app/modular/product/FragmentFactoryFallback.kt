/*
 * Picks a view-model factory: it asks the supplier for the store owner and uses that owner's
 * default factory when it offers one, or the fragment's default factory otherwise.
 */
package app.modular.product

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class FragmentFactoryFallback(
    ownerProducer: FragmentSupplier3,
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {
    private val ownerProducer: () -> ViewModelStoreOwner = ownerProducer

    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerProducer()
        // An owner that does not implement the default-factory interface gives null here, which
        // selects the fragment fallback on the next line.
        val factory = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelProviderFactory else null
        return factory ?: fragment.defaultViewModelProviderFactory
    }
}
