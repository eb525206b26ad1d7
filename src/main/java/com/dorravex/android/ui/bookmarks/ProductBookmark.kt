/*
 * Pairs a fetched product with its bookmarked variation id, possibly null.
 */
package com.dorravex.android.ui.bookmarks

import com.dorravex.android.model.Product

data class ProductBookmark(
    val product: Product,
    val variationId: String?
)
