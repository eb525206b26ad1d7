/*
 * A feed entry is either a placeholder or a row holding one product's state.
 */
package productlist

import app.product3.ProductState

/**
 * Single feed item
 */
sealed class ProductListItem {
    object Placeholder : ProductListItem()
    data class ProductRow(val product: ProductState) : ProductListItem()
}
