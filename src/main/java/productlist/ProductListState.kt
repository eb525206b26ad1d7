/*
 * Models the list screen as either empty or ready, where ready carries a title, feed items,
 * orientation, an optional navigation bar theme, the basket count, and flags for applied filters
 * and further fetching.
 */
package productlist

import app.productgrid.ProductListOrientation
import com.dorravex.model.config.ProductListThemeNavigationBar

/**
 * Product list state
 */
sealed class ProductListState {
    object Empty : ProductListState()

    data class Ready(
        val title: String,
        val products: List<ProductListItem>,
        val orientation: ProductListOrientation,
        val navigationBarTheme: ProductListThemeNavigationBar?,
        val basketProductsCount: Int,
        val hasFiltersApplied: Boolean,
        val canFetchMore: Boolean
    ) : ProductListState()
}
