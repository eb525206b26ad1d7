package app.modular.product

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Provides the ViewModelStore of the owner returned by [ownerProducer].
 */
class FragmentOwnerStoreProvider(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {
    
    /**
     * Reads the store on every call rather than caching it.
     */
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
