/*
 * Compares two non-null variation configs by their price using the standard compareValues
 * ordering.
 */
package product

class ValueComparator<T> : Comparator<ProductVariationConfig> {
    override fun compare(first: ProductVariationConfig, second: ProductVariationConfig): Int {
        return compareValues(first.price, second.price)
    }
}
