package app.modular.product

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Returns the view-model store of the fragment that the holder supplies. The owner is fetched
 * again on each invocation.
 */
class FragmentStoreSupplier(
    ownerProducer: FragmentHolder4,
) : () -> ViewModelStore {
    private val ownerProducer: () -> ViewModelStoreOwner = ownerProducer

    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
