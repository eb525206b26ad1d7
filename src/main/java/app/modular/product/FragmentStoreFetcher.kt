/*
 * Invokes the fragment provider, casts the result to a view-model store owner and returns its
 * store, and a non-owner throws ClassCastException.
 */
package app.modular.product

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class FragmentStoreFetcher(ownerProducer: FragmentSelfProvider) : Lambda<Any>(0), () -> Any {
    @JvmField
    val ownerProducer: () -> Any = ownerProducer

    override fun invoke(): Any {
        return (ownerProducer.invoke() as ViewModelStoreOwner).viewModelStore
    }
}
