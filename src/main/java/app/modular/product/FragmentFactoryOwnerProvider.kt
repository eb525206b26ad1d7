/*
 * Supplies a ViewModel factory by calling ownerProducer on each invocation. If that owner has a
 * default factory, that factory is used. Otherwise the fragment's own default factory is returned.
 */
package app.modular.product

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class FragmentFactoryOwnerProvider(
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    
    override fun invoke(): ViewModelProvider.Factory {
        return when (val activityViewModelStoreOwner = ownerProducer()) {
            is HasDefaultViewModelProviderFactory -> activityViewModelStoreOwner.defaultViewModelProviderFactory
            else -> null
        } ?: fragment.defaultViewModelProviderFactory
    }
}
