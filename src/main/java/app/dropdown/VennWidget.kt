/*
 * Wraps content so that the given config, its theme config and the theme variant are provided to
 * every composable beneath it, inside a MaterialTheme.
 */
package app.dropdown

import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import app.crypto.ThemeVariant
import app.venn.core.VennConfig
import app.ui.util.parseColor

@Composable
fun renderVenn(
    vennConfig: VennConfig,
    themeVariant: ThemeVariant = ThemeVariant.DEFAULT,
    content: @Composable () -> Unit
) {
    CompositionLocalProvider(
        LocalThemeConfig provides vennConfig.themeConfig,
        LocalVennConfig provides vennConfig,
        LocalDefaultModifier provides themeVariant
    ) {
        // Only the primary colour changes from the light defaults, and it is parsed from the badge
        // colour string.
        MaterialTheme(
            colors = lightColors().copy(primary = Color(vennConfig.themeConfig.badgeColor.color.parseColor())),
            content = content
        )
    }
}
