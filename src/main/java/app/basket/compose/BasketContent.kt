/*
 * Composable wrapper that hands a single basket product straight to BasketProductCell, passing the
 * factory, config and listener through unchanged.
 */
package app.basket.compose

import androidx.compose.runtime.Composable
import app.cards.ui.CardInteractionListener
import app.cards.ui.ProductCardFactory
import config.AppConfig
import app.product3.ProductState

/**
 * Shows the cell of a single basket product.
 */
private object BasketContent {
    @Composable
    operator fun invoke(
        cellFactory: ProductCardFactory,
        config: AppConfig,
        product: ProductState,
        clickListener: CardInteractionListener
    ) {
        // Adds no layout or state of its own, so BasketProductCell alone decides how the cell
        // looks.
        BasketProductCell(cellFactory, config, product, clickListener)
    }
}
