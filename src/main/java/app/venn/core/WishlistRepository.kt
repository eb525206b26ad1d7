package app.venn.core

import app.model.Bookmark
import io.reactivex.Observable

/**
 * The saved products (bookmarks) of this device. Callers also name it BasketVariantHandler;
 * app.wishlist.WishlistRepositoryImpl implements it.
 */
interface WishlistRepository {
    fun containsProduct(productId: String): Boolean
    fun getAll(): List<Bookmark>
    fun refreshWishlistKing()
    fun setBookmark(productId: String, variationId: String?)
    fun toMap(): HashMap<String, Bookmark>
    fun observeBookmarks(): Observable<Bookmark>

    fun isBookmarked(productId: String): Boolean = containsProduct(productId)

    fun isInWishlist(productId: String): Boolean = containsProduct(productId)

    /** Saves the product with this variation, or removes it, with the variation it is saved with, when it is saved. */
    fun toggleWishlist(productId: String, variationId: String?) = setBookmark(productId, toMap()[productId]?.variationId ?: variationId)
}
