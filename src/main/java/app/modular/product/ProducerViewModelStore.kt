/*
 * Gets a ViewModelStore by invoking the producer and casting the result to ViewModelStoreOwner; a
 * result that is not an owner throws ClassCastException.
 */
package app.modular.product

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ProducerViewModelStore(
    private val producer: FragmentReturner,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = (producer() as ViewModelStoreOwner).viewModelStore
}
