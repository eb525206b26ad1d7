package app.modular.product

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Asks the fragment supplier for its owner on each call and returns the view-model store of that
 * owner.
 */
class FragmentStoreGetter2(
    ownerProducer: FragmentGetter,
) : () -> ViewModelStore {
    private val ownerProducer: () -> ViewModelStoreOwner = ownerProducer

    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
