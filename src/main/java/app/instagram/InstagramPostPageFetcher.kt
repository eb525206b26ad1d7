package app.instagram

import app.result.ResultObservable

/**
 * Supplies one page of posts per call; pages are numbered from INITIAL_PAGE.
 */
interface InstagramPostPageFetcher {
    fun fetchPage(page: Int): ResultObservable<*>
}
