/*
 * Lazily picks a view-model factory. The producer's result supplies its default factory when it
 * implements HasDefaultViewModelProviderFactory; otherwise the given fragment's default factory is
 * returned.
 */
package app.modular.product

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

internal class FragmentOwnerViewModelFactoryAlt(
    private val producer: FragmentSelfProvider,
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        ((producer() as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
          ?: fragment.defaultViewModelProviderFactory)
}
