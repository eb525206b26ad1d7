/*
 * Provides the host's icon provider through LocalWishlistIcons to everything below, then draws
 * BidsScreen with the host's bids state.
 */
package app.bids.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import app.bids.AlnoFenState
import app.dropdown.LocalWishlistIcons

/**
 * Provide the resource provider and render the bids screen.
 */
@Composable
fun BidsRoot(
    host: AlnoFenFragment,
    layoutState: State<AlnoFenState>,
) {
    CompositionLocalProvider(
        LocalWishlistIcons provides host.vennIconProvider,
    ) {
        BidsScreen(
            host = host,
            bidsState = layoutState,
        )
    }
}
