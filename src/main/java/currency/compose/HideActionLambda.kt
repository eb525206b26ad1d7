package currency.compose

import app.cards.ui.CardInteractionListener
import app.product3.ProductState

/**
 * Zero-argument callback that passes its product to onCardDismissed on every call.
 */
class HideActionLambda(
    private val option: ProductState,
    private val presenter: CardInteractionListener
) : () -> Unit {

    override fun invoke() {
        presenter.onCardDismissed(option)
    }
}
