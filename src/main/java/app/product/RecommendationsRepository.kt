package app.product

import app.venn.core.Resettable
import app.subscription.VennEndpointClient
import app.subscription.ShoppableInstagramPost

public class RecommendationsRepository constructor(
    private val client: VennEndpointClient
) : Resettable {

    /**
     * Grows across pages and calls until reset clears it.
     */
    val sessionCache: MutableMap<String, ShoppableInstagramPost> = hashMapOf()

    fun observeRecommendations(page: Int, username: String, type: String) =
        client.api.getInstagramPosts(
            username,
            username,
            username,
            type,
            10,
            page
        ).doOnNext { posts: List<ShoppableInstagramPost> ->
            posts.onEach { post ->
                // The image URL keys the post; a later post with the same URL replaces it, and
                // posts without one are skipped.
                post.imageUrl?.let { url ->
                    sessionCache[url] = post
                }
            }
        }

    override fun reset() {
        sessionCache.clear()
    }
}
