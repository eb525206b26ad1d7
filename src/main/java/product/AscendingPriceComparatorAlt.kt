/*
 * Orders variations by ascending price, the same rule as the other price comparator.
 */
package product

class AscendingPriceComparatorAlt : Comparator<ProductVariationConfig> {
    override fun compare(o1: ProductVariationConfig, o2: ProductVariationConfig): Int {
        return compareValues(
            o1.price,
            o2.price
        )
    }
}
