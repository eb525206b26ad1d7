/*
 * Delegates the state refresh to WishlistViewModel.loadWishlist, passing this view model.
 */
package app.wishlist4

import com.dorravex.presentation.wishlist.WishlistViewModel

internal suspend fun WishlistViewModel.updateState() {
    WishlistViewModel.loadWishlist(this)
}
