/*
 * Binds the stored product state and listener onto a view, and only when that view is a
 * CardRenderer.
 */
package app.orders2

import android.view.View
import app.cards.ui.CardInteractionListener
import app.cards.ui.CardRenderer
import app.product3.ProductState

class OrdersViewBinder(
    private val config: ProductState,
    private val listener: CardInteractionListener,
) : (View) -> Unit {

    override fun invoke(view: View) {
        // Views of any other type are ignored without an error.
        val renderer = view as? CardRenderer
        renderer?.bindCard(config, listener)
    }
}
