/*
 * Describes a serializable selling plan that ties a product and variant to option pairs and price
 * adjustments.
 */
package product

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so absent keys decode as null or empty lists.
 */
@Serializable
@SerialName("com.dorravex.library.product.SellingPlan")
data class SellingPlan(
    val id: String? = null,
    val name: String? = null,
    val options: List<SellingPlanOption> = emptyList(),
    val priceAdjustments: List<PriceAdjustment> = emptyList(),
    val productId: String? = null,
    val variantId: String? = null,
)
