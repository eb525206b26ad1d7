/*
 * Picks the ViewModel factory for a produced owner, using the owner's default factory when it
 * offers one and otherwise the fragment's own.
 */
package app.modular.product

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

internal class FragmentViewModelFactoryProducer(
    private val ownerProducer: () -> Any,
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerProducer()
        // The owner is resolved on each invoke, and one lacking HasDefaultViewModelProviderFactory
        // gives null here.
        val dependencies = owner as? HasDefaultViewModelProviderFactory
        return dependencies?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
