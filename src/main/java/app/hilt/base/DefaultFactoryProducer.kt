package app.hilt.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Lambda: Resolve the default [ViewModelProvider.Factory] from the owner if it is a
 * [HasDefaultViewModelProviderFactory], otherwise fall back to the fragment's default factory.
 */
internal class DefaultFactoryProducer(
    ownerProducer: FragmentProvider,
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {

    private val ownerProducer: () -> ViewModelStoreOwner = ownerProducer

    /**
     * The owner is resolved on every call; its own factory wins, and the fragment's factory is
     * used only when the owner lacks HasDefaultViewModelProviderFactory.
     */
    override fun invoke(): ViewModelProvider.Factory =
        (ownerProducer() as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
}
