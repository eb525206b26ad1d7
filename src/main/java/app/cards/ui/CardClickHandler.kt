/*
 * A click callback that, when the clicked view is a CardRenderer, binds the held state and
 * listener to it, and ignores any other view.
 */
package app.cards.ui

import android.view.View
import app.product3.ProductState

internal class CardClickHandler(
    private val state: ProductState,
    private val listener: CardInteractionListener
) : (View) -> Unit {
    override fun invoke(view: View) {
        (view as? CardRenderer)?.bindCard(state, listener)
    }
}
