/*
 * Zero-argument callback that, when invoked, passes the captured product state to the listener's
 * onCardSettled.
 */
package app.paymentlist

import app.cards.ui.CardInteractionListener
import app.product3.ProductState
import kotlin.Unit
import kotlin.jvm.internal.Lambda

internal class ProductCardRemoveAction(
    private val state: ProductState,
    private val listener: CardInteractionListener,
) : () -> Unit, Lambda<Unit>(/* arity = */ 0) {
    override fun invoke() {
        listener.onCardSettled(
            state,
        )
    }
}
