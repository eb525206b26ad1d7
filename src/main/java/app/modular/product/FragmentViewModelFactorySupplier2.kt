/*
 * Produces a ViewModelProvider.Factory. It uses the produced owner's default factory when the
 * owner has one, and the fragment's default factory otherwise.
 */
package app.modular.product

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

class FragmentViewModelFactorySupplier2(
    private val ownerProducer: () -> Any?,
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // The safe cast turns a null or unsupported owner into null, which falls through to the
        // fragment.
        val hasDefaultProvider = ownerProducer.invoke() as? HasDefaultViewModelProviderFactory
        return hasDefaultProvider?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
