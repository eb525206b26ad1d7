package app.ui.widget

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/** Supplies the [ViewModelStore] of the owner given by [ownerProducer]. */
class ViewModelStoreProvider(ownerProducer: FragmentOwnerProvider) : () -> ViewModelStore {

    val ownerProducer: () -> Any? = ownerProducer

    /**
     * The cast holds because FragmentOwnerProvider always returns a Fragment, a
     * ViewModelStoreOwner.
     */
    override fun invoke(): ViewModelStore = (ownerProducer() as ViewModelStoreOwner).viewModelStore
}
