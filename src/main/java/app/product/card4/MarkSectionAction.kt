/*
 * Zero-argument callback that hands the state it was built with to listener.onCardSettled each
 * time it runs.
 */
package app.product.card4

import app.cards.ui.CardInteractionListener
import app.product3.ProductState

public class MarkSectionAction(
    private val state: ProductState,
    private val listener: CardInteractionListener,
) : Function0<Unit> {
    public override fun invoke() {
        listener.onCardSettled(state)
    }
}
