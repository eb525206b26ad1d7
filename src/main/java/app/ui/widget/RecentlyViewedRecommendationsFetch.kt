/*
 * Suspends on the host view's recently viewed service and returns what its load yields.
 */
package app.ui.widget

class RecentlyViewedRecommendationsFetch(
	private val host: ProductRecommendationsView,
) {
	suspend operator fun invoke() = host.recentlyViewedService.loadRecentlyViewed()
}
