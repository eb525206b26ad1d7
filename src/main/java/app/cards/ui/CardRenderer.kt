package app.cards.ui

import android.view.View
import app.product3.ProductState

/**
 * A card backed by an Android [View].
 */
interface CardRenderer {

    /**
     * The underlying Android [View] of this card.
     */
    val view: View

    /**
     * Binds this renderer to a new card.
     *
     * @param state the [ProductState] to render
     * @param listener the [CardInteractionListener] that receives card-level events
     */
    fun bindCard(state: ProductState, listener: CardInteractionListener)
}
