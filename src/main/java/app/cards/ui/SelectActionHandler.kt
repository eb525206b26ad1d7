/*
 * Click callback that first reports the cell's configured analytics event, if there is one, and
 * then tells the listener the card settled.
 */
package app.cards.ui

import app.basket.actions.showDialog
import app.model.ProductCellConfig
import app.product3.ProductState

class SelectActionHandler(
    @JvmField val cellConfig: ProductCellConfig?,
    @JvmField val listener: CardInteractionListener,
    @JvmField val state: ProductState,
    @JvmField val factory: ProductCardFactory
) : () -> Unit {

    override fun invoke() {
        val eventName = cellConfig?.analyticsEventOnClicked
        // A null config, a missing name or a name of only whitespace skips analytics;
        // onCardSettled still runs.
        if (eventName != null && !eventName.isBlank()) {
            factory.analytics.showDialog(eventName)
        }
        listener.onCardSettled(state)
    }
}
