/*
 * Zero-argument click callback, given to the notify-me StyledText in SectionFooterContent, that
 * forwards its state to listener.onCardDismissed.
 */
package app.product.card4

import app.cards.ui.CardInteractionListener
import app.product3.ProductState

public class RefreshSectionAction(
    private val state: ProductState,
    private val listener: CardInteractionListener,
) : Function0<Unit> {
    public override fun invoke() {
        listener.onCardDismissed(state)
    }
}
