/*
 * Asks the current LocalWishlistIcons for a badged icon built from the enabled flag, the state's
 * wishlist membership and the theme. It then hands that painter, with no content description, to
 * z1_2.a.
 */
package app.cart.ui

import androidx.compose.runtime.Composable
import app.dropdown.LocalWishlistIcons
import app.product3.ProductState
import plp.ProductCellTheme
import l1.t_2
import q0.z1_2

@Composable
fun SurfaceContent(
    enabled: Boolean,
    viewState: ProductState,
    style: ProductCellTheme
) {
    z1_2.a(
        painter = LocalWishlistIcons.current.getBadgedIcon(
            isWishlisted = enabled,
            hasWishlist = viewState.isInWishlist,
            options = style
        ),
        contentDescription = null,
        tint = t_2.i
    )
}
