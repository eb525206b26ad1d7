/*
 * Wraps the card content host in MaterialTheme with its default scheme, so the product content
 * composes inside a Material 3 theme.
 */
package app.cards.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import app.product3.ProductState

internal class ProductCardBody(
    private val cardView: ProductCardView,
    private val content: @Composable (ProductState, CardInteractionListener) -> Unit,
) {
    @Composable
    operator fun invoke() {
        MaterialTheme {
            ProductCardContentHost(cardView, content)()
        }
    }
}
