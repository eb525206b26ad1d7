/*
 * Fetches blog post lists and articles from the API and keeps in-memory caches of them, which
 * reset clears together. buildLoadRequest refreshes the post list for collection 10, and fetchPost
 * caches each article it fetches in requestsById.
 */
package blog

import app.venn.core.Resettable
import io.reactivex.Single
import app.blog.BlogCategory
import app.blog.BlogPost
import app.subscription.VennEndpointClient

class BlogService(
    val apiServices: VennEndpointClient,
) : Resettable {

    val collectionsByKey = mutableMapOf<Int, List<BlogPost>>()
    var posts: List<BlogCategory> = emptyList()
    /**
     * Keyed by post id; BlogPostFragment reads and fills this map directly.
     */
    val postsById = mutableMapOf<String, BlogPost>()
    val requestsById = mutableMapOf<String, BlogPost>()

    /**
     * With no cached list, a failed request reaches the subscriber. After one success, later
     * failures return the stored list instead.
     */
    fun buildLoadRequest(): Single<List<BlogPost>> {
        val blogCollectionId = 10
        val cachedPosts = collectionsByKey[blogCollectionId]
        return if (cachedPosts != null) {
            // Falls back to the cached list when the request fails
            apiServices.api.getBlogPostsObservable(blogCollectionId).singleOrError()
                .doOnSuccess { collectionsByKey[blogCollectionId] = it }
                .onErrorReturnItem(cachedPosts)
        } else {
            apiServices.api.getBlogPostsObservable(blogCollectionId).singleOrError()
                .doOnSuccess { collectionsByKey[blogCollectionId] = it }
        }
    }

    fun fetchPost(postId: String): Single<BlogPost> {
        return apiServices.api.getArticle(postId).singleOrError()
            .doOnSuccess { requestsById[postId] = it }
    }

    override fun reset() {
        collectionsByKey.clear()
        posts = emptyList()
        postsById.clear()
        requestsById.clear()
    }
}
