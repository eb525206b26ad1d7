/*
 * Tap callback with the same steps as SelectActionHandler: it sends analytics for a non-blank
 * configured event name, then calls onCardSettled with the tapped state.
 */
package app.cards.ui

import app.basket.actions.showDialog
import app.model.ProductCellConfig
import app.product3.ProductState

class TapActionHandler(
    @JvmField val cellConfig: ProductCellConfig?,
    @JvmField val listener: CardInteractionListener,
    @JvmField val state: ProductState,
    @JvmField val factory: ProductCardFactory
) : () -> Unit {

    override fun invoke() {
        val eventName = cellConfig?.analyticsEventOnClicked
        if (eventName != null && !eventName.isBlank()) {
            factory.analytics.showDialog(eventName)
        }
        // Runs after the analytics step, whether or not an event was sent.
        listener.onCardSettled(state)
    }
}
