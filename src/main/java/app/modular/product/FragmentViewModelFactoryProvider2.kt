/*
 * Picks the ViewModel factory for a fragment. The owner from ownerProducer supplies its default
 * factory when it has one; otherwise the fragment's own default factory is used.
 */
package app.modular.product

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class FragmentViewModelFactoryProvider2(
    private val ownerProducer: Function0<ViewModelStoreOwner?>,
    private val fragment: Fragment,
) : Function0<ViewModelProvider.Factory> {
    /**
     * ownerProducer runs on every call, and a null owner also falls back to the fragment's
     * factory.
     */
    override fun invoke(): ViewModelProvider.Factory = (this.ownerProducer() as? HasDefaultViewModelProviderFactory)
        ?.defaultViewModelProviderFactory
        ?: this.fragment.defaultViewModelProviderFactory
}
