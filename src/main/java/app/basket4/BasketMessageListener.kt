package app.basket4

/**
 * Tracks basket additions and removals (analytics2.AnalyticsEventTracker implements it).
 */
interface BasketMessageListener {
    fun logAddedToBag(productId: String, variationId: String, sellingPlanId: String?, isUpsell: Boolean)
    fun logRemovedFromBag(productId: String, variationId: String, sellingPlanId: String?)
}
