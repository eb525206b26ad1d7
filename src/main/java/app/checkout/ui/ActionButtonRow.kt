/*
 * Draws a tappable basket icon for a product card. The icon comes from the icon provider in the
 * wishlist icons composition local, and a tap hands the product state to the listener's swipe
 * callback.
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
fun renderActionButtonRow(
    modifier: Modifier = Modifier,
    state: ProductState,
    interactionListener: CardInteractionListener,
    height: Int = 36,
    theme: ProductCellTheme?
) {
    val wishlistIcons = LocalWishlistIcons.current
    // The cast throws if the local holds anything other than a VennIconProvider.
    val iconProvider = wishlistIcons as VennIconProvider
    // With no basket icon the function returns before drawing. Padding comes after size, so the
    // default 36 dp box shows a 28 dp icon while the whole box takes taps.
    Icon(
        painter = iconProvider.getBasketIcon(theme) ?: return,
        contentDescription = null,
        modifier = (
            modifier.clickable { interactionListener.onCardSwiped(state) }.size(height.dp).padding(4.dp)
        ),
        tint = Color.Unspecified
    )
}
