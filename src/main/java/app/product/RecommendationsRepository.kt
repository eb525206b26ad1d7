package app.product

import app.venn.core.Resettable
import app.rx.ResultObservable
import app.rx.functions.RxFunctions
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
        ResultObservable(
            fetchRecommendations = client.api.getInstagramPosts(
                username,
                username,
                username,
                type,
                10,
                page
            ),
            dispatchSuccess = { set: Set<ShoppableInstagramPost> ->
                set.onEach { post ->
                    post.getMedia()?.let { media ->
                        val imageOrVideo = media.takeIf { it.isNotEmpty() }?.first()
                        // Only the first media URL keys the post; a later post with the same URL
                        // replaces it, and posts without media are skipped.
                        imageOrVideo?.let { url ->
                            sessionCache[url.getUrl()] = post
                        }
                    }

                }
            },
            RxFunctions.consumerAction,
            RxFunctions.emptyAction,
        )

    override fun reset() {
        sessionCache.clear()
    }
}
