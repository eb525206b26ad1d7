package app.instagram

import app.rx.ResultObservable

/**
 * Supplies one page of posts per call; pages are numbered from INITIAL_PAGE.
 */
interface InstagramPostPageFetcher {
    fun fetchPage(page: Int): ResultObservable<*>
}
