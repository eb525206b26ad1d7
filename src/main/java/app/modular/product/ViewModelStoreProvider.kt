/*
 * Adapts a lazily supplied ViewModelStoreOwner into a function that returns its store, resolving
 * the owner on every call.
 */
package app.modular.product

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val ownerProducer: () -> ViewModelStoreOwner) :
    Function0<ViewModelStore> {

    override operator fun invoke() = ownerProducer().viewModelStore
}
