/*
 * Composes a module's content inside the theme taken from that module's configuration attributes,
 * so the content renders under it.
 */
package app.modular.product

import androidx.compose.runtime.Composable
import app.util.ThemeUtils
import com.dorravex.model.config.ModuleConfig

@Composable
fun ModuleThemeContent(
    moduleConfig: ModuleConfig,
    contentState: ModularProductView,
) {
    ThemeUtils.ProvideTheme(theme = moduleConfig.attributes.theme) {
        contentState.Content(moduleConfig)
    }
}
