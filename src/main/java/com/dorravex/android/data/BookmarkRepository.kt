package com.dorravex.android.data

import com.jakewharton.rxrelay2.PublishRelay
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Handles saving and retrieving bookmarked (favourites) products
 */
@Singleton
class BookmarkRepository @Inject constructor(
    private val vennSharedPreferences: VennSharedPreferences,
) {

    /**
     * Emits after every setBookmark call, including replacements and removals, even when nothing
     * was removed.
     */
    val bookmarkUpdated = PublishRelay.create<Bookmark>()

    /**
     * Checks if the product is bookmarked
     *
     * @property productId Id of the product to check
     * @return Whether the product is bookmarked or not
     */
    fun isBookmarked(productId: String): Boolean {
        migrateOldBookmarks()
        return vennSharedPreferences.improvedBookmarks.any { it.productId == productId }
    }

    /**
     * Set the value of whether a product is bookmarked or not
     *
     * @property isBookmarked Whether the product should be added or removed from the bookmark list
     * @property productId Id of the product
     */
    fun setBookmark(isBookmarked: Boolean, productId: String, variationId: String?) {
        migrateOldBookmarks()
        val bookmark = Bookmark(productId, variationId)
        if (isBookmarked) {
            // Keeps at most one bookmark per productId: an existing one is replaced so its
            // variationId is updated.
            if (this.isBookmarked(productId)) {
                // Bookmark already exists, replace it with the new one
                vennSharedPreferences.improvedBookmarks = vennSharedPreferences.improvedBookmarks.map {
                    if (it.productId == productId) bookmark else it
                }
            } else {
                // Bookmark doesn't already exist, add the new one
                vennSharedPreferences.improvedBookmarks =
                    vennSharedPreferences.improvedBookmarks + bookmark
            }
        } else {
            // Remove bookmark from List
            vennSharedPreferences.improvedBookmarks.firstOrNull { it.productId == productId }?.let {
                // Removal matches on productId only, whatever the variationId.
                vennSharedPreferences.improvedBookmarks =
                    vennSharedPreferences.improvedBookmarks - it
            }
        }
        bookmarkUpdated.accept(bookmark)
    }

    /**
     * Get a list of all bookmarked products
     *
     * @return List of all bookmarks
     */
    fun getAll(): List<Bookmark> {
        migrateOldBookmarks()
        return vennSharedPreferences.improvedBookmarks
    }

    /**
     * Clears the bookmarks
     */
    fun clear() {
        // Migrating first stops old entries from reappearing on the next call after the clear.
        migrateOldBookmarks()
        vennSharedPreferences.improvedBookmarks = emptyList()
    }

    /**
     * Migrate old bookmarks to the new format
     */
    private fun migrateOldBookmarks() {
        // Runs only while the new list is empty, so old IDs are copied once. The old list is then
        // emptied, so later calls do nothing. Migrated bookmarks have no variationId.
        if (vennSharedPreferences.bookmarks.isNotEmpty() && vennSharedPreferences.improvedBookmarks.isEmpty()) {
            vennSharedPreferences.improvedBookmarks = vennSharedPreferences.improvedBookmarks + vennSharedPreferences.bookmarks.map { Bookmark(productId = it, variationId = null) }
            vennSharedPreferences.bookmarks = emptyList()
        }
    }
}
