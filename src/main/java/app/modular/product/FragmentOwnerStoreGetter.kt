package app.modular.product

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Resolves the owner through the supplier on every call and returns that owner's view-model store.
 */
class FragmentOwnerStoreGetter(
    ownerProducer: FragmentSupplier3,
) : () -> ViewModelStore {
    private val ownerProducer: () -> ViewModelStoreOwner = ownerProducer

    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
