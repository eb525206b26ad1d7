package app.productgrid

/**
 * Wraps app.productlist ProductRow. LoadingItem is one shared instance.
 */
sealed class ProductListItem {
    data class ProductRow(
        val productRow: app.productlist.ProductListItem.ProductRow,
    ) : ProductListItem()

    object LoadingItem : ProductListItem()
}
