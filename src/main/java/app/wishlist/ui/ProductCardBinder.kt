/*
 * Binds the product and listener to the card view on each update; a view that is not a
 * CardRenderer is left unbound.
 */
package app.wishlist.ui

import android.view.View
import app.cards.ui.CardInteractionListener
import app.cards.ui.CardRenderer
import app.product3.ProductState

class ProductCardBinder(
    private val product: ProductState,
    private val interactionListener: CardInteractionListener,
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        val cardRenderer = view as? CardRenderer ?: return
        cardRenderer.bindCard(product, interactionListener)
    }
}
