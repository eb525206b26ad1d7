package zalrizo

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composable
import a9.b
import app.dropdown.VennIconProvider
import app.venn.core.VennConfig
import co.tapcart.app.id_QaPyGxehK5.R
import o1.c_2
import p3.a_2
import plp.ProductCellTheme
import v6.t_2

/**
 * Drawable getters load bundled resources; the Composable getters prefer an icon set in the theme.
 */
class AppIconProvider(
    private val context: Context,
    private val iconResolver: VennConfig
) : VennIconProvider {

    @Composable
    override fun getBadgedIcon(badged: Boolean, selected: Boolean, theme: ProductCellTheme?): c_2? {
        return if (selected) {
            // A theme icon, when set, wins; a null theme, null actions or a missing icon fall back
            // to the bundled drawable.
            theme?.actions?.wishlistSelectedIcon?.let { t_2.G(it) } ?: b.Y(R.drawable.ic_wishlist_button_small_filled)
        } else {
            theme?.actions?.wishlistIcon?.let { t_2.G(it) } ?: b.Y(R.drawable.ic_wishlist_button_small)
        }
    }

    override fun getBookmarkDrawable(selected: Boolean): Drawable? {
        return if (selected) {
            a_2.c_2.b(context, R.drawable.ic_bookmark_selected)
        } else {
            a_2.c_2.b(context, R.drawable.ic_bookmark_extra_large)
        }
    }

    override fun getBackDrawable(): Drawable? {
        // Tries a second drawable when the first one yields null; returns null only if both do.
        return a_2.c_2.b(context, R.drawable.ic_account_menu_selected)
            ?: a_2.c_2.b(context, R.drawable.ic_profile_account)
    }

    override fun getBasketDrawable(): Drawable? {
        return a_2.c_2.b(context, R.drawable.ic_basket_menu_selected)
    }

    @Composable
    override fun getAccountIcon(theme: ProductCellTheme?): c_2 {
        // Never null, unlike the drawable getters: quickRemoveIcon from the theme, otherwise the
        // bundled icon.
        return theme?.actions?.quickRemoveIcon?.let { t_2.G(it) } ?: b.Y(R.drawable.ic_quick_remove)
    }

    override fun getHomeDrawable(selected: Boolean): Drawable? {
        return if (selected) {
            a_2.c_2.b(context, R.drawable.ic_wishlist_button_small_filled)
        } else {
            a_2.c_2.b(context, R.drawable.ic_wishlist_button_small)
        }
    }

    override fun getSearchDrawable(selected: Boolean): Drawable? {
        // Only the resource id depends on selection; both states load it the same way.
        val iconId = if (selected) {
            R.drawable.ic_bookmark_selected
        } else {
            R.drawable.ic_bookmark
        }
        return a_2.c_2.b(context, iconId)
    }

    @Composable
    override fun getBookmarkIcon(): c_2 {
        return b.Y(R.drawable.ic_wishlist_icon_nav_bar)
    }

    @Composable
    override fun getBackIcon(): c_2 {
        return b.Y(R.drawable.ic_add_to_google_wallet_condensed)
    }

    override fun getAccountDrawable(): Drawable? {
        return a_2.c_2.b(context, R.drawable.ic_logo)
    }

    @Composable
    override fun getBasketIcon(theme: ProductCellTheme?): c_2 {
        // Same fallback as above, using quickAddIcon from the theme.
        return theme?.actions?.quickAddIcon?.let { t_2.G(it) } ?: b.Y(R.drawable.ic_quick_add)
    }

    override fun getProfileDrawable(selected: Boolean): Drawable? {
        return if (selected) {
            a_2.c_2.b(context, R.drawable.ic_filter_filled)
        } else {
            a_2.c_2.b(context, R.drawable.ic_filter_not_filled)
        }
    }

    override fun getCloseDrawable(): Drawable? {
        return a_2.c_2.b(context, R.drawable.ic_wishlist_icon_nav_bar)
    }

    @Composable
    override fun getMenuIcon(): c_2 {
        return b.Y(R.drawable.ic_basket_menu_selected)
    }
}
