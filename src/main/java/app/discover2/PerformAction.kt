/*
 * On each call, dispatches the basket default action for the held store and link config.
 */
package app.discover2

import app.storeinfo.LinkConfig
import app.venn.core.BasketStore

class PerformAction(
    val linker: BasketStore,
    val config: LinkConfig
): () -> Unit {
    override fun invoke() {
        BasketStore.BasketStoreDefaults.dispatchBasketDefault(linker, config)
    }
}
