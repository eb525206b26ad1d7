package app.basket.compose

import app.product3.ProductState

/** Reads the item at an index; the content type it yields is always null. */
class ItemKeyLookup(val items: List<ProductState>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // This read only matters for its bounds check: an index outside items throws.
        items[index]
        return null
    }
}
