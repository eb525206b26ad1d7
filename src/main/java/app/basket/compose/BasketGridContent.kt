/*
 * Hosts a basket card view inside Compose. BasketCellFactory builds the view once, when
 * AndroidView creates it, and BindProductViewAction binds the current product and listener on each
 * update.
 */
package app.basket.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView
import app.cards.ui.CardInteractionListener
import app.cards.ui.ProductCardFactory
import config.AppConfig
import app.product3.ProductState

/**
 * Shows a product as a basket card view.
 */
private object BasketGridContent {
    @Composable
    operator fun invoke(
        config: AppConfig,
        cellFactory: ProductCardFactory,
        product: ProductState,
        clickListener: CardInteractionListener
    ) {
        // The update step needs the created view to be a CardRenderer, because its cast throws for
        // any other view.
        AndroidView(
            factory = { context -> BasketCellFactory(config, cellFactory, context) },
            update = { view -> BindProductViewAction(product, clickListener, view) }
        )
    }

}
