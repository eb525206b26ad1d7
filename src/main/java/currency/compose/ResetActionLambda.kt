package currency.compose

import app.cards.ui.CardInteractionListener
import app.product3.ProductState

/**
 * Zero-argument callback that passes its product to onCardSettled on every call.
 */
class ResetActionLambda(
    private val option: ProductState,
    private val presenter: CardInteractionListener
) : () -> Unit {

    override fun invoke() {
        presenter.onCardSettled(option)
    }
}
