/*
 * Returns the producer result's default view-model factory when it provides one, falling back to
 * the given fragment's default factory in every other case.
 */
package app.modular.product

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

internal class FragmentDefaultFactoryC(
    private val producer: FragmentSource,
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {
    override fun invoke() = ((producer() as? HasDefaultViewModelProviderFactory)
        ?.defaultViewModelProviderFactory) ?: fragment.defaultViewModelProviderFactory
}
