/*
 * Holds serializable styling for the basket screen. It groups the navigation bar, the header and
 * footer bars, the list, product cells, the empty state, messages and the upsell section.
 */
package app.basket.theme

import kotlinx.serialization.Serializable
import plp.ProductListThemeProductCell
import theme.EmptyStateTheme
import theme.LabelTheme
import theme.ListTheme
import theme.navbar.NavigationBarTheme

/**
 * Keys left out of the input decode to null, except list and emptyState, which fall back to
 * default-constructed themes.
 */
@Serializable
data class BasketTheme(
    val navigationBar: NavigationBarTheme? = null,
    val footer: BasketInfoBarTheme? = null,
    val header: BasketInfoBarTheme? = null,
    val list: ListTheme = ListTheme(),
    val productCell: ProductListThemeProductCell? = null,
    val emptyState: EmptyStateTheme = EmptyStateTheme(),
    val emptyBasketMessage: LabelTheme? = null,
    val basketMessage: LabelTheme? = null,
    val basketUpsell: BasketUpsellTheme? = null,
)
