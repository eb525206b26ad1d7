package app.basket.compose

import app.product3.ProductState

/**
 * Maps a list index to the key of the product at that index.
 */
private object IndexedKeyMapper {
    /**
     * The index must lie within items, or the lookup throws.
     */
    operator fun invoke(items: List<ProductState>, key: (ProductState) -> Any?): (Int) -> Any? = object: Function1<Int, Any?> {
        override fun invoke(index: Int): Any? = key(items[index])
    }
}
