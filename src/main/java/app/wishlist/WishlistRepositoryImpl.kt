/*
 * Keeps the user's bookmarked products in local settings and, when the remote wishlist flag is on
 * and a selection is active, mirrors changes to a remote wishlist service. Read and write methods
 * first run a migration of stored ids into bookmarks. setBookmark toggles a bookmark, updates
 * local storage at once, logs analytics and pushes the bookmark through a relay. Remote calls run
 * in the background and their failures are only logged. On construction the remote wishlist is
 * fetched and replaces the local list.
 */
package app.wishlist

import android.util.Log
import analytics.AnalyticsTracker
import app.venn.core.Resettable
import com.jakewharton.rxrelay2.PublishRelay
import app.model.Bookmark
import app.model.WishlistKingRequestModel
import app.subscription.VennEndpointClient
import app.venn.core.AppSettings
import app.venn.core.SelectionStore
import app.venn.core.VennConfig
import app.venn.core.WishlistRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class WishlistRepositoryImpl constructor(
    private val vennSharedPreferences: AppSettings,
    private val shopifySharedPreferences: SelectionStore,
    private val analytics: AnalyticsTracker,
    private val wishlistService: VennEndpointClient,
    private val vennConfig: VennConfig
) : WishlistRepository, Resettable {

    /**
     * Emits the bookmark changed by setBookmark, or the first bookmark of a non-empty refresh. A
     * publish relay keeps no history, so subscribers see only later events.
     */
    private val updates = PublishRelay.create<Bookmark>()

    init {
        emptyList<Bookmark>().toList()
        // Starts the remote fetch as soon as the repository is built; it finishes later on a
        // background thread.
        refreshWishlistKing()
    }

    // Turns the stored product ids into bookmarks once, while the bookmark list is still empty.
    fun migrateVennWishlist() {
        if (vennSharedPreferences.blockedIds.isNotEmpty() && vennSharedPreferences.banners
                .isEmpty()
        ) {
            // Each stored id becomes a bookmark with no variation.
            vennSharedPreferences.setBanners(
                vennSharedPreferences.blockedIds.map { Bookmark(it, null) }
                    + vennSharedPreferences.banners
            )
            vennSharedPreferences.markOnboarded()
        }
    }

    override fun containsProduct(productId: String): Boolean {
        migrateVennWishlist()
        return vennSharedPreferences.banners.any { it.productId == productId }
    }

    override fun getAll(): List<Bookmark> {
        migrateVennWishlist()
        return vennSharedPreferences.banners
    }

    override fun refreshWishlistKing() {
        // Without both conditions no network call is made and the local list is left as it is.
        if (vennConfig.info.hasWishlistKing && shopifySharedPreferences.isSelectionActive()) {
            // GlobalScope is not tied to any lifecycle, so the fetch can finish after callers have
            // moved on.
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val data = wishlistService.api.getWishlist()
                    var bookmarks = emptyList<Bookmark>()
                    // Items lacking a product id are skipped. For example, three items with one
                    // missing an id yield two bookmarks.
                    data.forEach {
                        it.product?.id?.let { productId ->
                            bookmarks = bookmarks + Bookmark(
                                productId = productId,
                                variationId = it.variation?.variationId
                            )
                        }
                    }
                    // Replaces the whole local list, even when the remote list is empty.
                    vennSharedPreferences.setBanners(bookmarks)
                    if (bookmarks.isNotEmpty()) {
                        updates.accept(bookmarks.first())
                    }
                } catch (e: Exception) {
                    // On any failure the local list keeps its previous contents.
                    Log.e("WishlistRepository", e.toString(), e)
                }
            }
        }
    }

    override fun setBookmark(productId: String, variationId: String?) {
        migrateVennWishlist()
        val bookmark = Bookmark(productId = productId, variationId = variationId)
        // Presence is checked by Bookmark equality on the product and variation pair, so a second
        // call with the same pair removes what the first added.
        if (vennSharedPreferences.banners.contains(bookmark)) {
            if (vennConfig.info.hasWishlistKing && shopifySharedPreferences.isSelectionActive()) {
                GlobalScope.launch(Dispatchers.IO) {
                    try {
                        wishlistService.api.removeFromWishlist(
                            WishlistKingRequestModel(productId, variationId)
                        )
                    } catch (e: Exception) {
                        Log.e("WishlistRepository", e.toString(), e)
                    }
                }
            }
            // The local removal and the event happen without waiting for the remote call.
            analytics.logRemovedBookmark(productId)
            vennSharedPreferences.setBanners(vennSharedPreferences.banners - bookmark)
            updates.accept(bookmark)
        } else {
            if (vennConfig.info.hasWishlistKing && shopifySharedPreferences.isSelectionActive()) {
                GlobalScope.launch(Dispatchers.IO) {
                    try {
                        wishlistService.api.addToWishlist(
                            WishlistKingRequestModel(productId, variationId)
                        )
                    } catch (e: Exception) {
                        Log.e("WishlistRepository", e.toString(), e)
                    }
                }
            }
            analytics.logBookmarkedProduct(productId)
            vennSharedPreferences.setBanners(vennSharedPreferences.banners + bookmark)
            updates.accept(bookmark)
        }
    }

    /**
     * Keyed by product id, so bookmarks that differ only in variation collapse to the last one.
     * Unlike the other reads, this does not run the migration.
     */
    override fun toMap(): HashMap<String, Bookmark> {
        return HashMap<String, Bookmark>().apply {
            vennSharedPreferences.banners.forEach {
                put(it.productId, it)
            }
        }
    }

    override fun reset() {
        // Migrating before clearing leaves the bookmark list empty afterwards.
        migrateVennWishlist()
        vennSharedPreferences.setBanners(emptyList())
    }

    override fun observeBookmarks(): PublishRelay<Bookmark> {
        // Returns the relay itself, so holders can both subscribe and push.
        return updates
    }

}
