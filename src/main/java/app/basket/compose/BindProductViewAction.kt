package app.basket.compose

import android.view.View
import app.cards.ui.CardInteractionListener
import app.cards.ui.CardRenderer
import app.product3.ProductState

/**
 * Binds the product to a view that renders cards.
 */
internal object BindProductViewAction {
    /**
     * The view must be a CardRenderer; any other view makes the cast throw ClassCastException.
     */
    operator fun invoke(
        product: ProductState,
        clickListener: CardInteractionListener,
        view: View
    ) {
        (view as CardRenderer).bindCard(product, clickListener)
    }
}
