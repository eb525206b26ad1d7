/*
 * Orders variation configs by price; a null config or a null price sorts before any present price.
 */
package product

class NullSafePriceComparator<T> : Comparator<ProductVariationConfig?> {
    override fun compare(first: ProductVariationConfig?, second: ProductVariationConfig?): Int {
        return compareValues(first?.price, second?.price)
    }
}
