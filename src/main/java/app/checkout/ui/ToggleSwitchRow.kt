/*
 * Draws an icon chosen from the selected flag, the product's wishlist state and the theme, and
 * reports taps to the listener as card taps.
 */
package app.checkout.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.cards.ui.CardInteractionListener
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import app.dropdown.LocalWishlistIcons
import app.dropdown.VennIconProvider
import plp.ProductCellTheme
import app.product3.ProductState

@Composable
fun renderToggleSwitchRow(
    modifier: Modifier = Modifier,
    state: ProductState,
    interactionListener: CardInteractionListener,
    selected: Boolean = false,
    height: Int = 32,
    theme: ProductCellTheme?
) {
    val wishlistIcons = LocalWishlistIcons.current
    // The cast throws if the local holds anything other than a VennIconProvider.
    val iconProvider = wishlistIcons as VennIconProvider
    // Returns early and draws nothing when the provider has no icon for that combination. With the
    // default 32 dp size and 4 dp padding, the icon fills 24 dp.
    Icon(
        painter = iconProvider.getBadgedIcon(selected, state.isInWishlist, theme) ?: return,
        contentDescription = null,
        modifier = (
            modifier.clickable { interactionListener.onCardTapped(state) }.size(height.dp).padding(4.dp)
        ),
        tint = Color.Unspecified
    )
}
