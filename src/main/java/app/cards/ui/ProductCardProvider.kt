/*
 * Top of the Compose tree that ProductCardView.showContent installs; beneath the provided locals
 * it hands off to ProductCardBody.
 */
package app.cards.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.product3.ProductState
import app.dropdown.LocalVennConfig
import app.dropdown.LocalWishlistIcons

/**
 * Provides the Venn config, the card size and the icon provider to the card content.
 */
internal class ProductCardProvider(
    private val cardView: ProductCardView,
    private val cardSize: CardSize,
    private val content: @Composable (ProductState, CardInteractionListener) -> Unit,
) {
    @Composable
    operator fun invoke() {
        // vennConfig and resourceProvider are lateinit on the view, so both must be assigned
        // before this first composes, or the reads throw.
        CompositionLocalProvider(
            LocalVennConfig provides cardView.vennConfig,
            cardSizeLocal provides cardSize,
            LocalWishlistIcons provides cardView.resourceProvider,
        ) {
            ProductCardBody(cardView, content)()
        }
    }
}
