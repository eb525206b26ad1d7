package app.theme

import androidx.compose.foundation.background
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.product.card.ViewUtils
import app.venn.core.VennConfig

/** The app's Compose theme, with the store's background colour. */
@Composable
fun VennTheme(vennConfig: VennConfig, content: @Composable () -> Unit) {
    val background = vennConfig.themeConfig.backgroundColor?.color
    val colors = if (background.isNullOrEmpty()) MaterialTheme.colors
    else MaterialTheme.colors.copy(background = Color(ViewUtils.parseColor(background)))
    MaterialTheme(colors = colors, content = content)
}

/** Paints the config's background colour; no colour leaves the modifier as it is. */
fun Modifier.vennBackground(color: String?): Modifier =
    if (color.isNullOrEmpty()) this else background(Color(ViewUtils.parseColor(color)))
