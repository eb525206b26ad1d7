package app.ui.widget

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

/**
 * Supplies the default [ViewModelProvider.Factory] of the owner given by [ownerProducer],
 * falling back to the one of [fragment].
 */
class ViewModelFactoryProvider(
    ownerProducer: ViewModelOwnerProducer,
    val fragment: Fragment
) : () -> ViewModelProvider.Factory {

    /**
     * Typed as () -> Any? so the owner can be tested against HasDefaultViewModelProviderFactory.
     */
    val ownerProducer: () -> Any? = ownerProducer

    /**
     * Falls back to the fragment's factory when the owner is null or has no default factory.
     */
    override fun invoke(): ViewModelProvider.Factory =
        (ownerProducer() as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
}
