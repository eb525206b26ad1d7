/*
 * Resolves the ViewModelStore of whichever owner the fragment producer returns, asking the
 * producer again on each call.
 */
package app.ui.widget

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class FragmentStoreProvider(ownerProducer: FragmentProvider2) : () -> ViewModelStore {
	private val ownerProducer: () -> ViewModelStoreOwner = ownerProducer

	override fun invoke(): ViewModelStore = ownerProducer.invoke().viewModelStore
}
