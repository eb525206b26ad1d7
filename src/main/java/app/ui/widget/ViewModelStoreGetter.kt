/*
 * Returns the view model store of whatever the producer returns; a result that is not a
 * ViewModelStoreOwner makes the cast throw.
 */
package app.ui.widget

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreGetter(
    ownerProducer: StoreOwnerProducer,
) : () -> ViewModelStore {

    val ownerProducer: () -> Any? = ownerProducer

    override fun invoke(): ViewModelStore {
        return (ownerProducer() as ViewModelStoreOwner).viewModelStore
    }
}
