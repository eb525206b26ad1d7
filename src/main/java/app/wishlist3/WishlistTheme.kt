/*
 * Describes the wishlist screen's theme as a serializable BaseTheme, where list and empty state
 * default to fresh instances and the other parts stay null.
 */
package app.wishlist3

import app.basket.theme.BasketUpsellTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import plp.ProductListThemeProductCell
import theme.base.BaseTheme
import theme.EmptyStateTheme
import theme.ListTheme
import theme.navbar.NavigationBarTheme

/**
 * The fixed serial name is what serialized data uses for this class, whatever its Kotlin name or
 * package.
 */
@Serializable
@SerialName("com.dorravex.library.theme.wishlist.WishlistTheme")
data class WishlistTheme(
    val navigationBar: NavigationBarTheme? = null,
    val list: ListTheme = ListTheme(),
    val emptyState: EmptyStateTheme = EmptyStateTheme(),
    val productCell: ProductListThemeProductCell? = null,
    val wishlistUpsell: BasketUpsellTheme? = null,
) : BaseTheme()
