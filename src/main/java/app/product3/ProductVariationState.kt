package app.product3

import product.SellingPlan

/**
 * One variation of a product as the product page shows it: its options (for example Size M and
 * Colour Red), stock, pre-order state and the selling plan chosen for it.
 */
data class ProductVariationState(
    val variationId: String,
    val name: String,
    val inStock: Boolean,
    val quantity: Int,
    val options: List<ProductVariationOption>,
    val preOrderState: PreOrderState,
    val sellingPlans: List<SellingPlan>,
    val selectedSellingPlan: SellingPlan?,
    val price: Double,
    val selectedQuantity: Int? = null,
)
