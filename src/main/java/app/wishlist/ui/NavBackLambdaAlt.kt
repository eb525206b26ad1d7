/*
 * A no-argument callback that dispatches a LinkConfig built from "back" to the held BasketStore,
 * exactly as NavBackLambda does.
 */
package app.wishlist.ui

import app.venn.core.BasketStore
import app.venn.core.BasketStore.BasketStoreDefaults
import app.storeinfo.LinkConfig

class NavBackLambdaAlt(val linker: BasketStore) : Function0<Unit> {

	override fun invoke() {
		BasketStoreDefaults.dispatchBasketDefault(linker, LinkConfig("back"))
	}
}
