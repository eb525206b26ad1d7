/*
 * Serializable root theme for order screens that nests the navigation bar, header and product-list
 * themes, each defaulting to its no-argument instance.
 */
package library.theme.orders

import kotlinx.serialization.Serializable
import theme.base.BaseTheme
import theme.navbar.NavigationBarTheme

@Serializable
data class OrderTheme(
    val navigationBar: NavigationBarTheme = NavigationBarTheme(),
    val header: OrderHeaderTheme = OrderHeaderTheme(),
    val productList: OrderProductListTheme = OrderProductListTheme()
) : BaseTheme()
