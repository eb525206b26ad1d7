package app.ui.util

import app.model.Customer
import app.venn.core.VennConfig
import product.Product
import product.ProductVariationConfig

/**
 * The variation whose price is shown: the given one, else the cheapest. A customer tagged with the
 * store's wholesale tag sees the variation's wholesale price and compare-at price where they are set.
 * Null when the product has no variations.
 */
fun Product.resolveVariation(
    vennConfig: VennConfig,
    customer: Customer?,
    variation: ProductVariationConfig?,
): ProductVariationConfig? {
    val chosen = variation ?: cheapestVariation() ?: return null
    val wholesaleTag = vennConfig.info.wholesaleTag ?: return chosen
    if (customer?.tags?.contains(wholesaleTag) != true) return chosen
    val wholesale = wholesalePricing.find { it.variationId == chosen.variationId } ?: return chosen
    return chosen.copy(
        price = wholesale.price?.amount ?: chosen.price,
        originalPrice = wholesale.compareAtPrice?.amount ?: chosen.originalPrice,
    )
}
