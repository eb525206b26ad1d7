package app.checkout

import app.product3.ProductState

class ItemIdComparator :
    Comparator<ProductState> {
    /**
     * Ordering uses id alone, so two items with the same id compare as equal.
     */
    override fun compare(o1: ProductState, o2: ProductState) =
        compareValues(o1.id, o2.id)
}
