/*
 * Click callback for a product card. A non-blank event name on the cell config is sent through the
 * factory's analytics first; then the click always reaches the listener with the bound state.
 */
package app.cards.ui

import app.model.ProductCellConfig
import app.product3.ProductState
import tracking.TrackingEvent

internal class ProductCardDropAction(
    private val dropStoreRequest: ProductCellConfig?,
    private val listener: CardInteractionListener,
    private val productState: ProductState,
    private val config: ProductCardFactory,
) : () -> Unit {
    override fun invoke() {
        dropStoreRequest?.eventName
            ?.takeIf { !it.isBlank() }?.also { eventName ->
                TrackingEvent.send(config.analytics, eventName)
            }
        listener.onProductClick(productState)
    }
}
