/*
 * Shows the given products in a single horizontal row and marks each product as bookmarked when
 * the observed bookmark list holds a product with the same id. Bookmarks are read as Compose
 * state, so a bookmark change recomposes the grid.
 */
package app.ui.widget

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import product.Product
import app.productgrid.ProductGrid
import app.productgrid.ProductGridCellStyle
import app.storeinfo.ProductCellOptions
import app.util.createGridConfig
import app.util.toUiFlow
import kotlinx.coroutines.rx2.asFlow

@Composable
internal fun ProductGridContent(
    viewModel: ProductRecommendationsView,
    productList: List<Product>,
    selectedProduct: Product
) {
    // The Rx stream becomes a Flow that is collected as state, starting from an empty list, so no
    // product shows as bookmarked before the first emission.
    val bookmarkState = viewModel.bookmarkRepository.observeBookmarks().asFlow().toUiFlow()
        .collectAsState(emptyList())
    // Falls back to the first cell style when the configured one is unknown.
    val cellStyle = ProductGridCellStyle.values().firstOrNull {
        it.key == viewModel.vennConfig.appConfig().screenConfigurations["productGridCell"]
    } ?: ProductGridCellStyle.values().first()

    // Each product is matched by a linear scan of the bookmarks, so the work grows with the number
    // of products times the number of bookmarks.
    ProductGrid(
        orientation = Orientation.Horizontal,
        rows = 1,
        gridConfig = createGridConfig(viewModel.vennConfig, 1),
        products = productList.map { product ->
            viewModel.productStateMapper.map(
                product,
                bookmarkState.value.any { it.product.id == product.id }
            )
        },
        cellStyle = cellStyle,
        productCardProvider = viewModel.productCardProvider,
        listener = viewModel.listener,
        options = ProductCellOptions(1, "influenced_by_zalrizo"),
        vennConfig = viewModel.vennConfig,
        spacing = 8
    )
}
