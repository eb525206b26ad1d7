/*
 * Returns the produced owner's ViewModelStore; the owner must be a ViewModelStoreOwner, or the
 * cast throws.
 */
package app.modular.product

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerViewModelStoreProvider(ownerProducer: OwnerProducer) : () -> ViewModelStore {
    val ownerProducer: () -> Any? = ownerProducer

    override fun invoke() = (ownerProducer() as ViewModelStoreOwner).viewModelStore
}
