package app.wishlist4

import app.flow.adaptFlow
import com.dorravex.presentation.wishlist.WishlistViewModel

private suspend fun WishlistViewModel.observeBookmarks() {
    // Loads once before collecting, so the list fills even if the flow has not emitted yet.
    updateState()
    repository
        .bookmarksFlow()
        .adaptFlow()
        .collect {
            // Each bookmark change reloads the whole wishlist.
            updateState()
        }
}
