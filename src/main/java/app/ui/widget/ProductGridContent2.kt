/*
 * Builds a composable that renders the given products in one horizontal row of cards. Each card is
 * marked as wishlisted when a bookmark with the same product id exists. Bookmarks come from an Rx
 * stream converted to a Flow and collected as state starting from an empty list, so the first
 * frame shows nothing wishlisted and later emissions recompose the grid.
 */
package app.ui.widget

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import app.bookmarks.ProductBookmark
import app.productgrid.ProductGrid
import app.storeinfo.productCellOptions
import config.ScreenConfigKey
import kotlinx.coroutines.rx2.asFlow
import product.Product

/**
 * Single-row horizontal product grid for the given items, with their bookmark state.
 */
internal fun ProductRecommendationsView.productGridContent(
    items: List<Product>,
    selected: Product,
): @Composable () -> Unit = {
    val bookmarkState = bookmarkRepository.observeBookmarks().asFlow()
        .collectAsState(emptyList<ProductBookmark>())

    // Cell type configured for "productGridCell", else the first one
    val cellType = ScreenConfigKey.values().firstOrNull {
        // When the productGridCell entry is absent or matches no key, the first declared
        // ScreenConfigKey is used.
        it.key == vennConfig.info.screenConfigurations["productGridCell"]
    } ?: ScreenConfigKey.values().first()

    ProductGrid(
        modifier = Modifier.fillMaxWidth(),
        orientation = Orientation.Horizontal,
        rows = 1,
        cellOptions = productCellOptions(vennConfig, 1),
        products = items.map { product ->
            productStateMapper.createProductViewState(
                product = product,
                isInWishlist = bookmarkState.value.any { it.product.id == product.id },
            )
        },
        cellType = cellType,
        productCardProvider = productCardProvider,
        listener = listener,
        vennConfig = vennConfig,
        itemSpacing = 8,
    )
}
