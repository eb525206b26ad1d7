/*
 * Serializable basket entry; every field has a default, so absent keys decode to empty, zero,
 * false or null.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable
data class BasketItem(
    val productId: String = "",
    val variationId: String = "",
    val quantity: Int = 0,
    val note: String? = null,
    val upsell: Boolean = false,
    val sellingPlanId: String? = null,
) {
    companion object
}
