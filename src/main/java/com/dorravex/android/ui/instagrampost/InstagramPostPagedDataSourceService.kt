/*
 * Supplies one numbered page of shoppable posts as an Observable list.
 */
package com.dorravex.android.ui.instagrampost

import com.dorravex.android.network.ShoppableInstagramPost
import io.reactivex.Observable

interface InstagramPostPagedDataSourceService {
    fun fetchInstagramPosts(pageNumber: Int): Observable<List<ShoppableInstagramPost>>
}
