package app.checkout.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.cards.ui.CardInteractionListener
import app.dropdown.ProductIconProvider
import app.dropdown.WishlistIconsLocal
import plp.ProductCellTheme
import app.product3.ProductState
import app.util.CharUtils

/**
 * The icon reflects both the selected flag and wishlist membership. A tap only reports
 * onCardTapped and never changes selected here, so the caller must pass the new value.
 */
@Composable
fun renderToggleSwitchRow(
    modifier: Modifier = Modifier,
    state: ProductState,
    interactionListener: CardInteractionListener,
    selected: Boolean = false,
    height: Int = 32,
    theme: ProductCellTheme
) {
    val wishlistIcons = WishlistIconsLocal.LocalWishlistIcons.current
    val iconProvider = wishlistIcons as ProductIconProvider
    Icon(
        painter = iconProvider.getBadgedIcon(selected, state.isInWishlist, theme),
        contentDescription = null,
        modifier = CharUtils.inset(
            modifier.clickable { interactionListener.onCardTapped(state) }.size(height),
            0x4
        ),
        tint = Color.Unspecified
    )
}
