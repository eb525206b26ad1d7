package app.basket4

/**
 * Tracks basket additions and removals.
 */
interface BasketMessageListener {
    fun trackAddToBasket(productId: String, variationId: String, sellingPlanId: String?, upsell: Boolean)
    fun trackRemoveFromBasket(productId: String, variationId: String, sellingPlanId: String?)
}
