/*
 * Fetches pages of shoppable Instagram posts for a username and type and remembers each post by
 * its image URL, so that getShoppableInstagramPost can return it later. A lookup finds only posts
 * already emitted by a fetch on this singleton.
 */
package com.dorravex.android.ui.data

import com.dorravex.android.network.ShoppableInstagramPost
import com.dorravex.android.network.VennEndpoint
import io.reactivex.Observable
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ShoppableInstagramPostsService @Inject constructor(private val vennEndpoint: VennEndpoint) {

    private val shoppableInstagramPostCache: HashMap<String, ShoppableInstagramPost> = HashMap()

    fun fetchShoppableInstagramPosts(username: String, type: String, page: Int): Observable<List<ShoppableInstagramPost>> {
        return vennEndpoint.shoppableInstagramPosts(username, type, page, PAGE_SIZE)
            .doOnNext {
                // A later post with the same image URL replaces the earlier entry.
                it.forEach { post ->
                    shoppableInstagramPostCache[post.imageUrl ?: ""] = post
                }
            }
    }

    /**
     * On a cache miss it logs an error and returns a default-constructed post instead of null.
     */
    fun getShoppableInstagramPost(imageUrl: String): ShoppableInstagramPost {
        return shoppableInstagramPostCache[imageUrl]
            ?: run {
                Timber.e(RuntimeException("ShoppableInstagramPost $imageUrl not found in cache"))
                ShoppableInstagramPost()
            }
    }

    companion object {
        /**
         * Ten posts per page, independent of ProductsService.PAGE_SIZE.
         */
        const val PAGE_SIZE = 10
    }
}
