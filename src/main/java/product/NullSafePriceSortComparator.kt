/*
 * Ranks variation configs by price through compareValues, so null configs and null prices come
 * first.
 */
package product

class NullSafePriceSortComparator<T> : Comparator<ProductVariationConfig?> {
    override fun compare(first: ProductVariationConfig?, second: ProductVariationConfig?): Int {
        return compareValues(first?.price, second?.price)
    }
}
