package app.productgrid

/**
 * Wraps productlist's ProductRow. LoadingItem is one shared instance.
 */
sealed class ProductListItem {
    data class ProductRow(
        val productRow: productlist.ProductListItem.ProductRow,
    ) : ProductListItem()

    object LoadingItem : ProductListItem()
}
