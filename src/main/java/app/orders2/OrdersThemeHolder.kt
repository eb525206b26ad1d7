/*
 * Gives the orders theme as a static composition local, falling back to a freshly built default
 * theme when no ancestor provides one.
 */
package app.orders2

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import library.theme.orders.OrdersTheme

object OrdersThemeHolder {
    val LocalOrdersTheme: ProvidableCompositionLocal<OrdersTheme> =
        staticCompositionLocalOf(DefaultThemeFactory)

    object DefaultThemeFactory : () -> OrdersTheme {
        // Each read without a provider builds a new OrdersTheme.
        override fun invoke(): OrdersTheme = OrdersTheme()
    }
}
