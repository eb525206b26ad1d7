package app.ui.widget

import app.net.body.j

/** Loads the products tagged with [tag] through the endpoint of [presenter] and suspends until they arrive. */
class SimilarProductsFetchAlt(
    val presenter: ProductRecommendationsView,
    val tag: String
) {
    /**
     * Each call sends a new request; this class keeps no cached result.
     */
    suspend operator fun invoke() =
        presenter.vennEndpoint.api.getFilteredProducts(tag).m(fu.z_2.a_5).j()
}
