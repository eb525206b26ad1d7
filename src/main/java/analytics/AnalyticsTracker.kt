package analytics

/**
 * The analytics events of the running version (analytics2.AnalyticsEventTracker sends them to
 * Firebase and the analytics plugins); the wishlist repository also names it
 * app.analytics.AnalyticsTracker.
 */
interface AnalyticsTracker {
    fun logBookmarkedProduct(productId: String)
    fun logRemovedBookmark(productId: String)
}
