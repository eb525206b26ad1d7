/*
 * Supplies the icons used by the UI: composable methods return painters, and the rest return
 * drawables loaded through the context. Painter methods that take a theme prefer an image URL from
 * the theme's actions, loaded asynchronously. They fall back to a bundled resource when the theme,
 * its actions or the URL is null. Drawable methods return whatever ContextCompat yields for the
 * chosen resource, which can be null, and selected-state variants choose between two resources.
 */
package zalrizo

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.core.content.ContextCompat
import coil.compose.rememberAsyncImagePainter
import app.dropdown.VennIconProvider
import app.venn.core.VennConfig
import co.tapcart.app.id_QaPyGxehK5.R
import plp.ProductCellTheme

class AppIconProvider(
    private val context: Context,
    private val iconResolver: VennConfig
) : VennIconProvider {

    @Composable
    override fun getBadgedIcon(badged: Boolean, selected: Boolean, theme: ProductCellTheme?): Painter? {
        return if (selected) {
            theme?.actions?.addToWishlistSelectedUrl?.let { rememberAsyncImagePainter(it) } ?: painterResource(R.drawable.ic_wishlist_button_small_filled)
        } else {
            theme?.actions?.addToWishlistUrl?.let { rememberAsyncImagePainter(it) } ?: painterResource(R.drawable.ic_wishlist_button_small)
        }
    }

    /**
     * Each call makes a new lookup; nothing is cached here.
     */
    override fun getBookmarkDrawable(selected: Boolean): Drawable? {
        return if (selected) {
            ContextCompat.getDrawable(context, R.drawable.ic_bookmark_selected)
        } else {
            ContextCompat.getDrawable(context, R.drawable.ic_bookmark_extra_large)
        }
    }

    /**
     * Falls back to the second resource only when the first lookup returns null.
     */
    override fun getBackDrawable(): Drawable? {
        return ContextCompat.getDrawable(context, R.drawable.ic_account_menu_selected)
            ?: ContextCompat.getDrawable(context, R.drawable.ic_profile_account)
    }

    override fun getBasketDrawable(): Drawable? {
        return ContextCompat.getDrawable(context, R.drawable.ic_basket_menu_selected)
    }

    /**
     * Uses the theme's remove-from-basket URL when present, otherwise a bundled resource.
     */
    @Composable
    override fun getAccountIcon(theme: ProductCellTheme?): Painter {
        return theme?.actions?.removeFromBasketUrl?.let { rememberAsyncImagePainter(it) } ?: painterResource(R.drawable.ic_quick_remove)
    }

    override fun getHomeDrawable(selected: Boolean): Drawable? {
        return if (selected) {
            ContextCompat.getDrawable(context, R.drawable.ic_wishlist_button_small_filled)
        } else {
            ContextCompat.getDrawable(context, R.drawable.ic_wishlist_button_small)
        }
    }

    /**
     * Resolves the resource id first, then makes a single lookup for either state.
     */
    override fun getSearchDrawable(selected: Boolean): Drawable? {
        val iconId = if (selected) {
            R.drawable.ic_bookmark_selected
        } else {
            R.drawable.ic_bookmark
        }
        return ContextCompat.getDrawable(context, iconId)
    }

    /**
     * Always a bundled resource; unlike the theme-aware painters, it consults no theme or URL.
     */
    @Composable
    override fun getBookmarkIcon(): Painter {
        return painterResource(R.drawable.ic_wishlist_icon_nav_bar)
    }

    @Composable
    override fun getBackIcon(): Painter {
        return painterResource(R.drawable.ic_add_to_google_wallet_condensed)
    }

    override fun getAccountDrawable(): Drawable? {
        return ContextCompat.getDrawable(context, R.drawable.ic_logo)
    }

    /**
     * Follows the same fallback pattern as the other theme-aware painters, using the add-to-basket
     * URL.
     */
    @Composable
    override fun getBasketIcon(theme: ProductCellTheme?): Painter {
        return theme?.actions?.addToBasketUrl?.let { rememberAsyncImagePainter(it) } ?: painterResource(R.drawable.ic_quick_add)
    }

    override fun getProfileDrawable(selected: Boolean): Drawable? {
        return if (selected) {
            ContextCompat.getDrawable(context, R.drawable.ic_filter_filled)
        } else {
            ContextCompat.getDrawable(context, R.drawable.ic_filter_not_filled)
        }
    }

    override fun getCloseDrawable(): Drawable? {
        return ContextCompat.getDrawable(context, R.drawable.ic_wishlist_icon_nav_bar)
    }

    @Composable
    override fun getMenuIcon(): Painter {
        return painterResource(R.drawable.ic_basket_menu_selected)
    }
}
