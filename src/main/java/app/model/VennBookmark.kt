/*
 * Pairs an optional product with an optional variation config; either one decodes as null when
 * absent.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import product.Product
import product.ProductVariationConfig

@Serializable
@SerialName("com.dorravex.model.VennBookmark")
data class VennBookmark(
    val product: Product? = null,
    val variation: ProductVariationConfig? = null,
)
