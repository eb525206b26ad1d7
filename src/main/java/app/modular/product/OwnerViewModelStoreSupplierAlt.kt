/*
 * Returns the producer result's view-model store on each call. The cast throws if that result is
 * not a ViewModelStoreOwner.
 */
package app.modular.product

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerViewModelStoreSupplierAlt(private val producer: FragmentSupplier) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ((producer() as ViewModelStoreOwner).viewModelStore)
}
