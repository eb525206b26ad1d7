/*
 * Reloads the state once right away, then again on each bookmark stream emission until that stream
 * ends.
 */
package app.wishlist4

import kotlinx.coroutines.rx2.asFlow
import com.dorravex.presentation.wishlist.WishlistViewModel

internal suspend fun WishlistViewModel.observeBookmarks() {
    updateState()
    repository
        .observeBookmarks()
        .asFlow()
        .collect {
            updateState()
        }
}
