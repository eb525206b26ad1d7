/*
 * Produces a view model factory: the owner's default factory when the producer returns an object
 * that has one, otherwise the given fragment's default factory.
 */
package app.ui.widget

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryResolver(
    ownerProducer: FactoryOwnerProducer,
    val fragment: Fragment,
) : () -> ViewModelProvider.Factory {

    val ownerProducer: () -> Any? = ownerProducer

    override fun invoke(): ViewModelProvider.Factory {
        return (ownerProducer() as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
