/*
 * Sits beneath ProductCardBody and turns the view's state flow into composed content.
 */
package app.cards.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import app.product3.ProductState

/**
 * Shows [content] once the card view holds a ready product state.
 */
internal class ProductCardContentHost(
    private val cardView: ProductCardView,
    private val content: @Composable (ProductState, CardInteractionListener) -> Unit,
) {
    @Composable
    operator fun invoke() {
        // collectAsState recomposes this on each new flow value, so a later bindCard shows the new
        // product; in the Loading state nothing is emitted and the card stays blank.
        when (val productCardState: ProductCardView.ProductCardState = cardView.productStateHolder.collectAsState().value) {
            is ProductCardView.ProductCardState.ProductCardStateReady ->
                content(
                    productCardState.productState,
                    productCardState.interactionListener,
                )

            else -> Unit
        }
    }
}
