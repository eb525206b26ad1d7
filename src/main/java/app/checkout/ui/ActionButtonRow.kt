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
 * Plain basket button. A tap is reported as onCardSwiped with the current state, the same action
 * the variation row uses for unknown variations.
 */
@Composable
fun renderActionButtonRow(
    modifier: Modifier = Modifier,
    state: ProductState,
    interactionListener: CardInteractionListener,
    height: Int = 36,
    theme: ProductCellTheme
) {
    val wishlistIcons = WishlistIconsLocal.LocalWishlistIcons.current
    // Throws ClassCastException if the provided icons do not implement ProductIconProvider.
    val iconProvider = wishlistIcons as ProductIconProvider
    Icon(
        painter = iconProvider.getBasketIcon(theme),
        contentDescription = null,
        modifier = CharUtils.inset(
            modifier.clickable { interactionListener.onCardSwiped(state) }.size(height),
            0x4
        ),
        tint = Color.Unspecified
    )
}
