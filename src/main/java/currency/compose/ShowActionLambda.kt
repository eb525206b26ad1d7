package currency.compose

import app.cards.ui.CardInteractionListener
import app.product3.ProductState

/**
 * Zero-argument callback that passes its product to onCardSwiped on every call.
 */
class ShowActionLambda(
    private val option: ProductState,
    private val presenter: CardInteractionListener
) : () -> Unit {

    override fun invoke() {
        presenter.onCardSwiped(option)
    }
}
