package app.dropdown

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import app.venn.core.VennConfig
import com.dorravex.model.config.ThemeConfig

/**
 * Reading this with no provider above it in the composition throws, so every screen tree must
 * supply a VennConfig.
 */
val LocalVennConfig: ProvidableCompositionLocal<VennConfig> = staticCompositionLocalOf<VennConfig> {
    throw RuntimeException("Value wasn't provided for VennConfig")
}

/**
 * The app's theme for the screen tree below; screens provide their VennConfig's theme.
 */
val LocalThemeConfig: ProvidableCompositionLocal<ThemeConfig> = staticCompositionLocalOf<ThemeConfig> {
    throw RuntimeException("Value wasn't provided for ThemeConfig")
}
