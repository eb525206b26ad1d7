/*
 * Resolves an owner lazily and returns its ViewModelStore, throwing ClassCastException when the
 * produced object is not a ViewModelStoreOwner.
 */
package app.modular.product

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerViewModelStoreProducer2(
    private val ownerProducer: () -> Any,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        val owner = ownerProducer() as ViewModelStoreOwner
        return owner.viewModelStore
    }
}
