package app.orders2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue

/**
 * Chooses a screen style and theme from configuration, then provides the theme to the orders
 * screen.
 */
class ThemedOrdersContent(
    private val screen: OrdersFragment,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 11) != 2 || !composer.skipping) {
            // Lookup order is "ordersScreen", then "orders", then "hypatia" when neither key is
            // present.
            val screenName =
                screen.vennConfig.info.screenConfigurations["ordersScreen"]
                    ?: screen.vennConfig.info.screenConfigurations["orders"]
                    ?: "hypatia"
            // Find the screen style whose key matches the configured name; 0 when none does
            val styles = e0.i_2.d(1)
            var index = 0
            var style = 0
            // The loop stops on the first style whose key equals the configured name; a name with
            // no matching style runs off the end and leaves style 0.
            while (true) {
                if (index >= styles.size) {
                    style = 0
                    break
                }
                style = styles[index]
                val styleKey = d0.g_2.e(style)
                if (styleKey == screenName) {
                    break
                }
                index++
            }
            // A style of 0 or a missing theme for the style's key composes nothing at all.
            if (style != 0) {
                val fragment = screen
                val ordersTheme = fragment.vennConfig.theme2.ordersTheme
                val styleKey = d0.g_2.e(style)
                val theme = ordersTheme[styleKey]
                if (theme != null) {
                    CompositionLocalProvider(
                        arrayOf<ProvidedValue<*>>(OrdersThemeHolder.LocalOrdersTheme provides theme),
                        a9.b.y(composer, 909436527, OrdersScreenContent(fragment, style, theme)),
                        composer,
                        56,
                    )
                }
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
