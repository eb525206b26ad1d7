/*
 * Rows of a paged product list: either a wrapped product or one shared loading placeholder.
 */
package com.dorravex.android.ui.category

import com.dorravex.android.model.Product

sealed class ProductPagingItem {
    data class ProductItem(val product: Product) : ProductPagingItem()
    object LoadingItem : ProductPagingItem()
}
