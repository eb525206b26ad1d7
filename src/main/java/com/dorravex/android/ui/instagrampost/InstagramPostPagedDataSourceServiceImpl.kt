/*
 * Serves pages for one fixed username and type by passing them, with the requested page number,
 * straight to the shoppable posts service and returning its Observable unchanged.
 */
package com.dorravex.android.ui.instagrampost

import com.dorravex.android.network.ShoppableInstagramPost
import com.dorravex.android.ui.data.ShoppableInstagramPostsService
import io.reactivex.Observable

class InstagramPostPagedDataSourceServiceImpl(
    private val username: String,
    private val type: String,
    private val shoppableInstagramPostsService: ShoppableInstagramPostsService
) : InstagramPostPagedDataSourceService {

    override fun fetchInstagramPosts(pageNumber: Int): Observable<List<ShoppableInstagramPost>> {
        return shoppableInstagramPostsService.fetchShoppableInstagramPosts(username, type, pageNumber)
    }

}
