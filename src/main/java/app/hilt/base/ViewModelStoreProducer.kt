package app.hilt.base

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Lambda: Returns the view model store of the owner supplied by [ownerProducer].
 */
internal class ViewModelStoreProducer(
    ownerProducer: FragmentProvider,
) : () -> ViewModelStore {

    /**
     * Accepted because () -> Fragment fits () -> ViewModelStoreOwner; Fragment is a
     * ViewModelStoreOwner.
     */
    private val ownerProducer: () -> ViewModelStoreOwner = ownerProducer

    override fun invoke(): ViewModelStore =
        ownerProducer().viewModelStore
}
