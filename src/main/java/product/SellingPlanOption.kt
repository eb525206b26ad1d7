/*
 * Holds one serializable name and value pair within a selling plan.
 */
package product

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dorravex.library.product.SellingPlanOption")
data class SellingPlanOption(
    val name: String? = null,
    val value: String? = null,
)
