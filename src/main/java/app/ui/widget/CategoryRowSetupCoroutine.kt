package app.ui.widget

import app.preferences.ScreenType
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import bookmarks.Bookmark
import com.dorravex.android.ui.module.widget.VCategoryRow
import compose.ProductsRow
import configmapping.ConfigMappers
import grid.ProductGridCellStyle
import kotlinx.coroutines.flow.combine
import mapping.CategoryProductsMapper
import product.Product
import products.ProductQuery
import app.util.DimensionUtils

/**
 * Fills the row's compose view with the category's products, leaving out excludedProductId, and
 * marks each product that is bookmarked. The id "recentlyViewed" reads from the products service
 * instead.
 */
suspend fun VCategoryRow.setupCategoryRow(categoryId: String, excludedProductId: String) {
    val bookmarksFlow = a9.b.p(rh.b.g(DimensionUtils.applySchedulers(bookmarksRepository.observeBookmarks())))
    // Recently viewed products come from the products service, other categories from the categories service
    val productsSource = if (categoryId != "recentlyViewed") {
        categoriesService.getCategoryProducts(categoryId).h(CategoryProductsMapper(this, 3))
    } else {
        val recentlyViewed = rh.b.h(a9.b.p(productsService.getProducts(ProductQuery.Idle)))
        rt.f_2(rt.l_2(recentlyViewed), CategoryRowConsumer(this, 1), nt.a_2.d, nt.a_2.c)
    }
    val productsFlow = rh.b.g(productsSource)

    // Emits only after both flows have emitted, then again on every change to either. Bookmarks
    // match by product id. For example, 5 products where one is excludedProductId give 4 view
    // states.
    val productViewStatesFlow = a9.b.p(combine(productsFlow, bookmarksFlow) { products: List<Product>, bookmarks: List<Bookmark> ->
        products.filter { it.id != excludedProductId }.map { product ->
            productStateMapper.createProductViewState(
                product,
                bookmarks.any { it.product.id == product.id },
                screenOrigin = ScreenType.HOMEPAGE
            )
        }
    })
    binding.composeView.setContent {
        // Starts empty, so the empty state shows until the first combined emission arrives.
        val products by productViewStatesFlow.collectAsState(initial = emptyList())
        setEmptyState(binding, products.isEmpty())
        // The configured grid cell style, or the first style when none matches
        val cellStyle = ProductGridCellStyle.values().firstOrNull {
            it.key == vennConfig.appConfig().screenConfigurations["productGridCell"]
        } ?: ProductGridCellStyle.values()[0]
        // Always a single horizontal row with 8 spacing between items.
        ProductsRow(
            orientation = Orientation.Horizontal,
            rows = 1,
            cardConfig = ConfigMappers.productCardConfig(vennConfig, 1),
            products = products,
            cellStyle = cellStyle,
            productCardProvider = productCardProvider,
            listener = listener,
            vennConfig = vennConfig,
            itemSpacing = 8,
        )
    }
}
