/*
 * Fills a category row with one horizontal line of product cards that follows both the category's
 * products and the user's bookmarks. The suspend function first fetches the category. It then
 * builds a products flow and a bookmarks flow and merges them into product view states. The merged
 * flow goes to a Compose grid, which collects it while shown.
 */
package app.ui.widget

import app.preferences.ScreenType
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.bookmarks.ProductBookmark
import com.dorravex.android.ui.module.widget.VCategoryRow
import app.productgrid.ProductGrid
import app.storeinfo.productCellOptions
import config.ScreenConfigKey
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlow
import product.Product
import products.ProductQuery
import app.rx.applySchedulers

suspend fun VCategoryRow.setupCategoryRow(categoryId: String, excludedProductId: String) {
    // Bookmark updates arrive as an Rx stream and become a flow so they can be combined with the
    // products below.
    val bookmarksFlow = bookmarksRepository.observeBookmarks().applySchedulers().asFlow()
    // Recently viewed products are the products service's idle query, other categories their own
    val query = if (categoryId != "recentlyViewed") {
        ProductQuery.Category(categoriesService.coFetchCategory(categoryId))
    } else {
        ProductQuery.Idle
    }
    // All pages are flattened into one product list, and null pages give an empty list.
    val productsFlow = productsService.observeFilterOptions(query).map { pages -> pages?.pages.orEmpty().flatMap { it.products } }

    // combine emits again whenever either flow emits, so bookmarking a product rebuilds its cell
    // state. The excluded product is dropped, and a product counts as bookmarked when any bookmark
    // has its id.
    val productViewStatesFlow = combine(productsFlow, bookmarksFlow) { products: List<Product>, bookmarks: List<ProductBookmark> ->
        products.filter { it.id != excludedProductId }.map { product ->
            productStateMapper.createProductViewState(
                product,
                bookmarks.any { it.product.id == product.id },
                screenOrigin = ScreenType.HOMEPAGE
            )
        }
    }
    binding.composeView.setContent {
        // Starts as an empty list, so the empty state shows until the first combined list arrives.
        val products by productViewStatesFlow.collectAsState(initial = emptyList())
        setEmptyState(binding, products.isEmpty())
        // The configured grid cell style, or the first style when none matches
        val cellStyle = ScreenConfigKey.values().firstOrNull {
            it.key == vennConfig.info.screenConfigurations["productGridCell"]
        } ?: ScreenConfigKey.values()[0]
        ProductGrid(
            orientation = Orientation.Horizontal,
            rows = 1,
            cellOptions = productCellOptions(vennConfig, 1),
            products = products,
            cellType = cellStyle,
            productCardProvider = productCardProvider,
            listener = listener,
            vennConfig = vennConfig,
            itemSpacing = 8,
        )
    }
}
