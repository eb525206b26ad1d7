package app.basket.compose

import app.product3.ProductState

/**
 * Maps a list index to the result of the given function for that index and its product.
 */
private object IndexedItemMapper {
    /**
     * The index must lie within items, or the lookup throws.
     */
    operator fun invoke(
        itemContent: (Int, ProductState) -> Any?,
        items: List<ProductState>
    ): (Int) -> Any? = { index: Int -> itemContent(index, items[index]) }

}
