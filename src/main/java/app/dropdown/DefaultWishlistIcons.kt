/*
 * Supplies the default icon set behind VennIconProvider. Composable getters load painters from app
 * drawables, while the bookmark, back and menu icons and every drawable getter return null.
 * getBadgedIcon picks one of four drawables from its two flags and ignores the theme argument.
 * LocalWishlistIcons uses this class as its fallback.
 */
package app.dropdown

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import co.tapcart.app.id_QaPyGxehK5.R
import plp.ProductCellTheme

class DefaultWishlistIcons : VennIconProvider {
    @Composable
    override fun getBookmarkIcon() = null

    @Composable
    override fun getBasketIcon(theme: ProductCellTheme?) =
        painterResource(id = R.drawable.ic_quick_add_to_basket)

    @Composable
    override fun getAccountIcon(theme: ProductCellTheme?) =
        painterResource(id = R.drawable.ic_quick_remove)

    @Composable
    override fun getBackIcon() = null

    @Composable
    override fun getMenuIcon() = null

    /**
     * Example: isBookmark false with isFilled true gives the small filled wishlist button, and
     * isBookmark true with isFilled false gives the bookmark border.
     */
    @Composable
    override fun getBadgedIcon(isBookmark: Boolean, isFilled: Boolean, theme: ProductCellTheme?) =
        if (isFilled) {
            painterResource(id = if (isBookmark) R.drawable.ic_bookmark_filled else R.drawable.ic_wishlist_button_small_filled_lib_ui)
        } else {
            painterResource(id = if (isBookmark) R.drawable.ic_bookmark_border else R.drawable.ic_wishlist_button_small_lib_ui)
        }

    override fun getBookmarkDrawable(isSelected: Boolean) = null
    override fun getBasketDrawable() = null
    override fun getAccountDrawable() = null
    override fun getBackDrawable() = null
    override fun getHomeDrawable(isSelected: Boolean) = null
    override fun getSearchDrawable(isSelected: Boolean) = null
    override fun getProfileDrawable(isSelected: Boolean) = null
    override fun getCloseDrawable() = null
}
