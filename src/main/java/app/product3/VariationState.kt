/*
 * Describes what variation a product refers to: a wishlist entry, a known variation with quantity
 * and optional selling plan, or none.
 */
package app.product3

sealed class VariationState {
    data class Wishlist(
        val variationId: String,
        val variationName: String,
        val note: String? = null
    ) : VariationState()

    data class Known(val quantity: Int,
                     val variationId: String,
                     val variationName: String,
                     val note: String?,
                     val sellingPlanId: String?) : VariationState()
    object UnknownVariation : VariationState()
}
