package app.basket.compose

import app.product3.ProductState

/**
 * Maps a list index to the content type of the product at that index.
 */
private object IndexedContentMapper {
    /**
     * The index must lie within items, or the lookup throws.
     */
    operator fun invoke(
        items: List<ProductState>,
        contentType: (ProductState) -> Any?
    ): (Int) -> Any? = { index: Int -> contentType(items[index]) }

}
