/*
 * Returns the view-model store of whatever the producer yields. A result that is not a
 * ViewModelStoreOwner makes the cast throw.
 */
package app.modular.product

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerViewModelStoreSupplier(private val producer: FragmentSelfSupplier) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ((producer() as ViewModelStoreOwner).viewModelStore)
}
