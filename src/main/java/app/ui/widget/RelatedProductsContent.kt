/*
 * Shows recommended products for a collection handle as one horizontal product grid, with each
 * product flagged by whether a bookmark matches its id. Products and bookmarks are collected as
 * Compose state starting from empty lists, so the grid first composes empty and recomposes
 * whenever either stream emits.
 */
package app.ui.widget

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import cells.ProductCellType
import com.dorravex.model.config.AttributesConfig
import app.productgrid.ProductGrid
import model.ListOrigin
import products.ProductQuery
import spacing.gridSpacing
import app.product.card.ViewUtils

@Composable
fun RelatedProductsContent(
    view: ProductRecommendationsView,
    collectionHandle: String,
    attributes: AttributesConfig
) {
    val shopifySuggestions = view.productsService
    val products by shopifySuggestions.observeProducts(ProductQuery.ShopifyRecommended(collectionHandle))
        .collectAsState(listOf())
    // This runs on every recomposition, so the binding is updated with the current list, which is
    // empty at first.
    ViewUtils.bindProductRecommendations(view.binding, products)
    val bookmarkState = a9.b.p(rh.b.g(view.bookmarkRepository.observeBookmarks()))
        .collectAsState(listOf())
    // Falls back to the first cell type when the configured one is unknown.
    val cellType = ProductCellType.values().firstOrNull {
        it.value == view.vennConfig.currentConfig().screenConfigurations["productGridCell"]
    } ?: ProductCellType.values().first()
    ProductGrid(
        orientation = Orientation.Horizontal,
        rowCount = 1,
        spacing = gridSpacing(view.vennConfig, 1),
        products = products.map {
            view.productStateMapper.toProductState(
                it,
                bookmarkState.value.any { bookmark ->
                    bookmark.product.id == it.id
                }
            )
        }.take(attributes.productLimit ?: 10),
        cellType = cellType,
        productCardProvider = view.productCardProvider,
        listener = view.listener,
        origin = ListOrigin(1, "related_shopify"),
        vennConfig = view.vennConfig,
        padding = 8
    )
}
