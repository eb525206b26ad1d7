/*
 * Places view-based product cards in Compose: each card is an Android view made once by the
 * factory and bound again with its product and listener on each recomposition. A horizontal
 * orientation gives a lazy row whose scrolling follows enabled; any other gives a plain column of
 * rows with equal-weight cells.
 */
package app.productgrid

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.cards.ui.CardInteractionListener
import app.cards.ui.CardRenderer
import app.cards.ui.ProductCardFactory
import app.product3.ProductState
import app.storeinfo.ProductCellOptions
import app.venn.core.VennConfig
import com.dorravex.model.config.CellSizeOverride
import config.ScreenConfigKey

/**
 * The products as cards of [productCardProvider]: one scrolling row when [orientation] is
 * horizontal, else rows of [columnCount] cards. [rows] is the cards' own orientation (1 vertical,
 * 2 horizontal) and [cellType] their configured style; a tap reaches [listener] through the card.
 */
@Composable
fun ProductGrid(
    modifier: Modifier = Modifier,
    orientation: Orientation,
    rows: Int = 1,
    cellOptions: ProductCellOptions,
    columnCount: Int = 1,
    products: List<ProductState>,
    cellType: ScreenConfigKey,
    productCardProvider: ProductCardFactory,
    listener: CardInteractionListener,
    vennConfig: VennConfig,
    itemSpacing: Int = 0,
    cellSize: CellSizeOverride? = null,
    enabled: Boolean = true,
) {
    // Only a positive override applies; a null, zero or negative height or width leaves the card
    // its own size there. Each cellSize!! runs only after cellSize?.height or cellSize?.width was
    // found above zero, so cellSize is non-null at that point.
    val cellModifier = Modifier
        .then(if ((cellSize?.height ?: 0f) > 0f) Modifier.height(cellSize!!.height.dp) else Modifier)
        .then(if ((cellSize?.width ?: 0f) > 0f) Modifier.width(cellSize!!.width.dp) else Modifier)
    // A view that is not a CardRenderer is shown but never bound.
    val cell: @Composable (ProductState, Modifier) -> Unit = { product, cardModifier ->
        AndroidView(
            modifier = cardModifier.then(cellModifier),
            factory = { context ->
                productCardProvider.createCardView(context, rows, cellType.style, cellOptions).view
            },
            update = { view -> (view as? CardRenderer)?.bindCard(product, listener) },
        )
    }
    if (orientation == Orientation.Horizontal) {
        LazyRow(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(itemSpacing.dp),
            userScrollEnabled = enabled,
        ) {
            // Cards here get no weight, so their width comes from the cell size or the view
            // itself.
            items(products) { product -> cell(product, Modifier) }
        }
    } else {
        // Not lazy: the grid sits inside the scrolling page of its screen.
        Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(itemSpacing.dp)) {
            // coerceAtLeast(1) keeps chunked from throwing on a zero or negative column count; 5
            // products in 2 columns give rows of 2, 2 and 1.
            products.chunked(columnCount.coerceAtLeast(1)).forEach { rowProducts ->
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(itemSpacing.dp)) {
                    rowProducts.forEach { product -> cell(product, Modifier.weight(1f)) }
                    // Pads a short last row: in the example above, the last row gets one spacer,
                    // so its card keeps half the width. When columnCount is below 1 the count is
                    // negative and repeat does nothing.
                    repeat(columnCount - rowProducts.size) { Spacer(Modifier.weight(1f)) }
                }
            }
        }
    }
}
