package app.orders2

import androidx.compose.runtime.staticCompositionLocalOf
import library.theme.orders.OrderTheme

/**
 * Provides the [OrderTheme] down the tree for the order screen.
 */
object OrderThemeHolder {
    /**
     * Static local: changing the provided value recomposes the whole subtree. Reads without a
     * provider get a fresh OrderTheme().
     */
    val orderTheme = staticCompositionLocalOf { OrderTheme() }
}
