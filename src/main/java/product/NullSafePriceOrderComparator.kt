/*
 * Compares variation configs by price; a missing config counts as a null price, which
 * compareValues places first.
 */
package product

class NullSafePriceOrderComparator<T> : Comparator<ProductVariationConfig?> {
    override fun compare(first: ProductVariationConfig?, second: ProductVariationConfig?): Int {
        return compareValues(first?.price, second?.price)
    }
}
