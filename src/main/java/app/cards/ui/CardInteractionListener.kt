package app.cards.ui

import app.product3.ProductState

/**
 * Receives events reported by a rendered card.
 */
interface CardInteractionListener {

    /**
     * Called when the card is clicked.
     */
    fun onCardSettled(state: ProductState)

    /**
     * Distinct from onCardSettled, which the stack contents' cell click handlers call.
     */
    fun onCardTapped(state: ProductState)

    fun onCardDismissed(state: ProductState)

    fun onCardSwiped(state: ProductState)

    fun onCardIndexChanged(index: Int, state: ProductState)

}
