/*
 * Loads one page of shoppable Instagram posts for a given page number.
 */
package app.instagram

import app.subscription.ShoppableInstagramPost
import io.reactivex.Observable

interface InstagramPostPageFetcher {
    fun fetchPage(page: Int): Observable<List<ShoppableInstagramPost>>
}
