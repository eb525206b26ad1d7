/*
 * Resolves a view-model factory lazily: each call asks ownerProducer for the current owner and
 * uses that owner's default factory when it has one, otherwise falling back to the given
 * fragment's own default factory.
 */
package app.modular.product

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

class FragmentDefaultFactory(
    val ownerProducer: () -> Any,
    val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {
    override operator fun invoke(): ViewModelProvider.Factory {
        val owner = ownerProducer()
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
