package app.venn.core

import app.storeinfo.LinkConfig

/** Interface for dispatching basket state. */
interface BasketStore {
    fun dispatchBasket(link: LinkConfig?, state: BasketState)
    suspend fun fetchBasketCheck(qty: Int?): Boolean
    fun reportError(code: String)

    object BasketStoreDefaults {
        /** Dispatches the empty basket state for [link]. */
        @JvmStatic
        fun dispatchBasketDefault(store: BasketStore, link: LinkConfig) {
            store.dispatchBasket(link, BasketState.BasketEmpty)
        }
    }
}
