package variants

import app.venn.core.VennConfig
import app.model.Customer
import product.Product
import product.ProductVariationConfig

/**
 * The first variation, in list order, that is not sold out; null when every one is.
 */
fun Product.variationFromFirstNotSoldOutOptions(vennConfig: VennConfig, customer: Customer?): ProductVariationConfig? =
    variations.firstOrNull { it.quantity > 0 }
