/*
 * Adapts the recommendations repository to the page fetcher contract by fixing username and type,
 * so each call supplies only a page number.
 */
package app.instagram

import app.product.RecommendationsRepository
import app.subscription.ShoppableInstagramPost
import io.reactivex.Observable

class UsernamePageFetcher(
    private val username: String,
    private val type: String,
    private val service: RecommendationsRepository
) : InstagramPostPageFetcher {
    override fun fetchPage(page: Int): Observable<List<ShoppableInstagramPost>> =
        service.observeRecommendations(page, username, type)
}
