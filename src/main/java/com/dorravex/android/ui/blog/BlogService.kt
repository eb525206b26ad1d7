/*
 * Serves blog posts and categories from the endpoint and keeps in-memory copies of each result,
 * which all callers of this singleton share. Getters that hit a cache emit the cached value first
 * through startWith and then the fresh fetch. The fetch methods refill the caches in doOnNext, so
 * nothing is stored until a returned Observable is subscribed and emits.
 */
package com.dorravex.android.ui.blog

import com.dorravex.android.model.BlogCategory
import com.dorravex.android.model.BlogPost
import com.dorravex.android.network.VennEndpoint
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BlogService @Inject constructor(
    private val vennEndpoint: VennEndpoint,
) {
    /**
     * Keyed by the requested limit, so limits 10 and 20 hold separate lists.
     */
    private val blogPostsListCache = mutableMapOf<Int, List<BlogPost>>()
    private val blogPostsCache = mutableMapOf<String, BlogPost>()
    private var blogCategoriesListCache = listOf<BlogCategory>()

    fun getBlogPosts(limit: Int = 10): Observable<List<BlogPost>> {
        // A hit emits the stored list at once, followed by the network list; a miss emits only the
        // network list.
        return blogPostsListCache[limit]?.run {
            fetchBlogPosts(limit).startWith(this)
        } ?: fetchBlogPosts(limit)
    }

    private val blogPostsByCategoryCache = mutableMapOf<String, List<BlogPost>>()

    fun getBlogPostsByCategory(blogCategoryId: String): Observable<List<BlogPost>> {
        return blogPostsByCategoryCache[blogCategoryId]?.run {
            fetchBlogPostsByCategory(blogCategoryId).startWith(this)
        } ?: fetchBlogPostsByCategory(blogCategoryId)
    }

    private fun fetchBlogPostsByCategory(blogCategoryId: String): Observable<List<BlogPost>> {
        return vennEndpoint.categorisedBlogPosts(blogCategoryId)
            .doOnNext { blogPosts ->
                blogPosts.forEach { blogPost ->
                    blogPostsCache[blogPost.id] = blogPost
                }
                blogPostsByCategoryCache[blogCategoryId] = blogPosts
            }
    }

    fun getBlogCategories(): Observable<List<BlogCategory>> {
        // An empty list counts as no cache, so an empty category response is never replayed first.
        return if (blogCategoriesListCache.isNotEmpty()) {
            fetchBlogCategories().startWith(blogCategoriesListCache)
        } else {
            fetchBlogCategories()
        }
    }

    fun getBlogCategory(categoryId: String): Observable<BlogCategory> {
        // Looks only at categories already fetched, with no network fallback, so this yields an
        // error until getBlogCategories has emitted.
        val category = blogCategoriesListCache.firstOrNull { it.id == categoryId }

        return if (category != null) {
            Observable.just(category)
        } else {
            Observable.error(RuntimeException("Could not find cached blog category"))
        }
    }

    private fun fetchBlogCategories(): Observable<List<BlogCategory>> {
        return vennEndpoint.blogCategories()
            .doOnNext { blogCategories ->
                blogCategoriesListCache = blogCategories
            }
    }

    fun getBlogPost(id: String): Observable<BlogPost> {
        // A cached post is returned without a refresh; only a miss calls the endpoint.
        return blogPostsCache[id]?.run {
            return Observable.just(this)
        } ?: fetchBlogPost(id)
    }

    fun fetchBlogPost(blogHandle: String, articleHandle: String): Observable<BlogPost> {
        return vennEndpoint.blogPost(blogHandle, articleHandle)
            .doOnNext { blogPost ->
                blogPostsCache[blogPost.id] = blogPost
            }
    }

    fun fetchBlogPost(articleId: String): Observable<BlogPost> {
        return vennEndpoint.blogPost(articleId)
            .doOnNext { blogPost ->
                blogPostsCache[blogPost.id] = blogPost
            }
    }

    private fun fetchBlogPosts(limit: Int): Observable<List<BlogPost>> {
        return vennEndpoint.blogPosts(limit)
            .doOnNext { blogPosts ->
                blogPostsListCache[limit] = blogPosts
                // Posts are also indexed by id so getBlogPost can serve them later without a
                // request.
                blogPosts.forEach { blogPost ->
                    blogPostsCache[blogPost.id] = blogPost
                }
            }
    }
}
