/*
 * Holds a serializable theme, written under a fixed serial name, combining navigation bar,
 * background colour, list, empty state and product cell settings; only list and empty state
 * default to non-null values.
 */
package app.bids2

import theme.base.BaseTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import plp.ProductListThemeProductCell
import theme.EmptyStateTheme
import theme.ListTheme
import theme.navbar.NavigationBarTheme

@Serializable
@SerialName("com.dorravex.library.user.bids.AlnoFenTheme")
data class AlnoFenTheme(
    val navigationBar: NavigationBarTheme? = null,
    val backgroundColor: String? = null,
    val list: ListTheme = ListTheme(),
    val emptyState: EmptyStateTheme = EmptyStateTheme(),
    val productCell: ProductListThemeProductCell? = null
) : BaseTheme()
