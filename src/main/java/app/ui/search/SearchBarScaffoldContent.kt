/*
 * Wraps SearchBar in MaterialTheme, so calling the object draws the bar with its stored search and
 * wishlist callbacks.
 */
package app.ui.search

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable

class SearchBarScaffoldContent(
    private val onWishlistClick: () -> Unit,
    private val onSearch: (String) -> Unit
) {
    @Composable
    operator fun invoke() {
        MaterialTheme {
            SearchBar(onSearchRequested = onSearch, onWishlistClicked = onWishlistClick)
        }
    }
}
