/*
 * Builds a composable lambda that shows the given products as a single-row horizontal grid with 8
 * spacing. The view's Rx bookmark stream becomes a flow, skips repeated equal emissions, and is
 * collected as Compose state that starts from an empty list. So the grid first shows nothing
 * bookmarked and recomposes whenever the bookmark list changes. Cell options, card provider,
 * listener and config all come from the view, and each product is turned into grid state by the
 * view's mapper.
 */
package app.ui.widget

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import app.preferences.ScreenType
import app.ui.layout.LayoutStyles
import app.ui.product.ProductGridContent
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.rx2.asFlow
import product.Product

/**
 * Horizontal product grid of [view]; each product counts as bookmarked when it is bookmarked itself.
 */
fun productGridContent(
    view: ProductRecommendationsView,
    products: List<Product>,
    product: Product
): @Composable () -> Unit = {
    val bookmarkState = view.bookmarkRepository.bookmarks().asFlow().distinctUntilChanged()
        .collectAsState(emptyList())

    val orientation = Orientation.Horizontal
    // Cell type configured for the product grid, the first one when none matches
    val cellType = ScreenType.values().firstOrNull {
        it.key == view.vennConfig.appConfig().screenConfigurations["productGridCell"]
    } ?: ScreenType.values().first()
    val options = LayoutStyles.productCellOptions(view.vennConfig, 1)
    val productCardProvider = view.productCardProvider
    val listener = view.listener

    val state = products.map { productData ->
        val isBookmarked = bookmarkState.value.find { bookmark -> bookmark.product.id == productData.id } != null
        // Bookmarks match by product id only. Each product scans the whole bookmark list, so an
        // empty list marks every product as not bookmarked.
        view.productStateMapper.map(productData, isBookmarked)
    }
    ProductGridContent.ProductGrid(
        orientation = orientation,
        rows = 1,
        options = options,
        products = state,
        cellType = cellType,
        productCardProvider = productCardProvider,
        listener = listener,
        vennConfig = view.vennConfig,
        spacing = 8
    )
}
