/*
 * Picks the view-model factory for a fragment-scoped view model. It calls the owner producer on
 * each invocation and uses that owner's default factory when the owner offers one. Otherwise it
 * falls back to the fragment's own default factory.
 */
package app.ui.widget

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

class FragmentViewModelFactory(
    private val ownerProducer: () -> Any,
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerProducer()
        val isFactoryOwner = owner is HasDefaultViewModelProviderFactory

        val factoryOwner = if (isFactoryOwner) owner as HasDefaultViewModelProviderFactory else null

        val defaultViewModelProviderFactory = factoryOwner?.defaultViewModelProviderFactory

        val factory = defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory

        return factory
    }
}
