package app.modular.product

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Factory provider that resolves the ViewModelProvider factory of the owner,
 * falling back to the fragment's default factory.
 */
class FragmentOwnerFactoryProvider(
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    
    /**
     * Uses the owner's default factory when it has one, otherwise the fragment's.
     */
    override fun invoke(): ViewModelProvider.Factory {
        return when (val activityViewModelStoreOwner = ownerProducer()) {
            is HasDefaultViewModelProviderFactory -> activityViewModelStoreOwner.defaultViewModelProviderFactory
            else -> null
        } ?: fragment.defaultViewModelProviderFactory
    }
}
