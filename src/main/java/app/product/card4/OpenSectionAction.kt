/*
 * Zero-argument click callback, given to StyledText by NotifyMeContent, that reports its stored
 * state through listener.onCardDismissed.
 */
package app.product.card4

import app.cards.ui.CardInteractionListener
import app.product3.ProductState

public class OpenSectionAction(
    private val state: ProductState,
    private val listener: CardInteractionListener,
) : Function0<Unit> {
    public override fun invoke() {
        listener.onCardDismissed(state)
    }
}
