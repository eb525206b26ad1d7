package app.dropdown

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import app.crypto.ThemeVariant
import app.venn.core.VennConfig
import convert.parseHex
import palette.defaultColors

@Composable
fun renderVenn(
    vennConfig: VennConfig,
    themeVariant: ThemeVariant = ThemeVariant.DEFAULT,
    content: @Composable () -> Unit
) {
    CompositionLocalProvider(
        LocalTheme provides vennConfig.theme,
        LocalVennConfig provides vennConfig,
        LocalDefaultModifier provides themeVariant
    ) {
        // The locals wrap MaterialTheme, so the content sees both this config and the theme. The
        // primary colour comes from the theme's badge colour.
        MaterialTheme(
            colors = defaultColors().copy(primary = Color(vennConfig.theme.badgeColor.color.parseHex())),
            content = content
        )
    }
}
