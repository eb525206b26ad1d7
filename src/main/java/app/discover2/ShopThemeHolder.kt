/*
 * Declares the static composition local that carries the shop theme to descendants.
 */
package app.discover2

import androidx.compose.runtime.staticCompositionLocalOf

object ShopThemeHolder {
    val shopThemeState = staticCompositionLocalOf(DefaultShopTheme)
}
