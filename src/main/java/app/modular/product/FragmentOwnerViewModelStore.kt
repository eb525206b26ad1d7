/*
 * Returns the view-model store of whichever fragment ownerProducer yields at call time; the cast
 * holds because Fragment implements ViewModelStoreOwner.
 */
package app.modular.product

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class FragmentOwnerViewModelStore(
    val ownerProducer: () -> Fragment
) : Function0<ViewModelStore> {
    override operator fun invoke(): ViewModelStore {
        val owner = ownerProducer()
        return (owner as ViewModelStoreOwner).viewModelStore
    }
}
