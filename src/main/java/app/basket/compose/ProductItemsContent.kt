/*
 * Renders one entry of a product row: the product at the given index is shown in an Android cell
 * view, followed by a 4 dp gap.
 */
package app.basket.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.cards.ui.CardInteractionListener
import app.cards.ui.ProductCardFactory
import app.storeinfo.ProductCellOptions
import config.AppConfig
import app.product3.ProductState

/**
 * A product row item: the product cell view followed by a spacer.
 */
private object ProductItemsContent {
    @Composable
    operator fun invoke(
        lazyItem: LazyItemScope,
        index: Int,
        items: List<ProductState>,
        screenModel: AppConfig,
        cellFactory: ProductCardFactory,
        cellStyle: ProductCellOptions,
        clickListener: CardInteractionListener
    ) {
        // The product is read by position, so index must lie within items.
        val product = items[index]
        // The factory builds the cell once and binds a legacy cell to the product of that moment.
        // Each update, BindProductView rebinds only views that are CardRenderer and leaves other
        // views as built.
        AndroidView(
            factory = { context -> ProductCellFactory(product, screenModel, cellFactory, context, cellStyle) },
            update = { view -> BindProductView(product, clickListener, view) }
        )
        Spacer(Modifier.width(4.dp))
    }

}
