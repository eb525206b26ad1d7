package analytics

/**
 * The bookmark events of the app's analytics; analytics2.AnalyticsEventTracker sends them.
 */
interface AnalyticsTracker {
    fun logBookmarkedProduct(productId: String)
    fun logRemovedBookmark(productId: String)
}
