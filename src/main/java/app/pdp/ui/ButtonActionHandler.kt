/*
 * Routes basket actions from the product page: a link of type "product" makes its payload the
 * visible product in the fragment's shared view model, with a missing payload passed as an empty
 * id, while other links and basket checks go to the fragment's injected BasketStore.
 */
package app.pdp.ui

import app.storeinfo.LinkConfig
import app.venn.core.BasketState
import app.venn.core.BasketStore

class ButtonActionHandler(private val fragment: PDPFragment) : BasketStore {
    override fun dispatchBasket(linkConfig: LinkConfig?, additionalData: BasketState) {
        if (linkConfig?.type == "product") {
            fragment.modularProductViewModel.setVisibleProductById(linkConfig?.payload ?: "", null)
        } else {
            fragment.buttonLinker.dispatchBasket(linkConfig, additionalData)
        }
    }

    override suspend fun fetchBasketCheck(quantity: Int?): Boolean {
        return fragment.buttonLinker.fetchBasketCheck(quantity)
    }

    override fun reportError(errorText: String) {}
}
