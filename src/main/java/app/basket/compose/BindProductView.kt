package app.basket.compose

import android.view.View
import app.cards.ui.CardRenderer
import app.cards.ui.CardInteractionListener
import app.product3.ProductState

/**
 * Binds the product to the view when the view renders cards.
 */
internal object BindProductView {
    operator fun invoke(
        product: ProductState,
        clickListener: CardInteractionListener,
        view: View
    ) {
        // A view that is not a CardRenderer is left as created and is never rebound.
        val renderer = view as? CardRenderer
        if (renderer != null) {
            renderer.bindCard(product, clickListener)
        }
    }
}
