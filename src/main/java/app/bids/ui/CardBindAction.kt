/*
 * AndroidView update step: sets the bid's auction state on its product, then binds that product to
 * the card view.
 */
package app.bids.ui

import android.view.View
import app.bids.BidState
import app.cards.ui.CardInteractionListener
import app.cards.ui.CardRenderer

/**
 * Handles the card's data binding.
 */
internal class CardBindAction(
    private val bidItem: BidState,
    private val interactionListener: CardInteractionListener,
) : (View) -> Unit {

    /**
     * Throws if the factory's view does not implement CardRenderer.
     */
    override fun invoke(view: View) {
        (view as CardRenderer).apply {
            // apply changes bidItem.product itself, so the product held in the state keeps this
            // auction state.
            val partial =
                bidItem
                    .product
                    .apply { auctionState = bidItem.auctionState }
            bindCard(partial, interactionListener)
        }
    }
}
