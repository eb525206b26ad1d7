/*
 * Serializable record linking a Price to a selling-plan ID and a variant ID, each optional and
 * null when absent.
 */
package product

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dorravex.library.product.CheapestSellingPlan")
data class CheapestSellingPlan(
    val price: Price? = null,
    val sellingPlanId: String? = null,
    val variantId: String? = null,
) {
    companion object
}
