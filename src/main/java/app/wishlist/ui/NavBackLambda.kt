/*
 * A no-argument callback that, when invoked, dispatches a LinkConfig built from "back" to the held
 * BasketStore.
 */
package app.wishlist.ui

import app.venn.core.BasketStore
import app.venn.core.BasketStore.BasketStoreDefaults
import app.storeinfo.LinkConfig

class NavBackLambda(val linker: BasketStore) : Function0<Unit> {

	override fun invoke() {
		BasketStoreDefaults.dispatchBasketDefault(linker, LinkConfig("back"))
	}
}
