/*
 * Invokes the producer and returns its ViewModelStore; the hard cast throws ClassCastException
 * when the result is not a ViewModelStoreOwner.
 */
package app.modular.product

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ProducerViewModelStoreAlt(private val producer: FragmentSource) : () -> ViewModelStore {
    override fun invoke() = (producer() as ViewModelStoreOwner).viewModelStore
}
