/*
 * Draws a single basket-style icon whose image and tap action depend on whether the product's
 * basket quantity state is a known variation. The icon provider comes from the wishlist icons
 * composition local.
 */
package app.checkout.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.cards.ui.CardInteractionListener
import app.dropdown.ProductIconProvider
import app.dropdown.WishlistIconsLocal
import plp.ProductCellTheme
import app.product3.ProductState
import app.product3.VariationState
import app.util.CharUtils

@Composable
fun renderStateActionRow(
    modifier: Modifier = Modifier,
    state: ProductState,
    interactionListener: CardInteractionListener,
    height: Int = 0x24,
    theme: ProductCellTheme
) {
    val wishlistIcons = WishlistIconsLocal.LocalWishlistIcons.current
    // Throws a ClassCastException when the local holds something other than a ProductIconProvider.
    val iconProvider = wishlistIcons as ProductIconProvider

    // This is read once per composition, and the click lambda uses the captured value, so a tap
    // acts on the state from when the icon was last drawn.
    val basketQuantity = state.basketQuantity
    // A known variation gets its own icon and action; anything else acts like the plain basket button.
    Icon(
        painter = if (basketQuantity is VariationState.KnownVariation) iconProvider.getAccountIcon(theme) else iconProvider.getBasketIcon(theme),
        contentDescription = null,
        modifier = CharUtils.inset(
            modifier.clickable {
                if (basketQuantity is VariationState.KnownVariation) {
                    // Variation actions from this button always pass index 0.
                    interactionListener.onVariationAction(0, state)
                } else {
                    interactionListener.onCardSwiped(state)
                }
            }.size(height.dp),
            0x4
        ),
        tint = Color.Unspecified
    )
}
