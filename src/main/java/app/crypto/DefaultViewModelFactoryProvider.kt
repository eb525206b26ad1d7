/*
 * Supplies the ViewModel factory lazily. On each call it produces the owner and uses that owner's
 * default factory when it has one; otherwise it falls back to the given fragment's default
 * factory.
 */
package app.crypto

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class DefaultViewModelFactoryProvider(
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val defaultFactoryProducer: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerProducer()
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: defaultFactoryProducer.defaultViewModelProviderFactory
    }
}
