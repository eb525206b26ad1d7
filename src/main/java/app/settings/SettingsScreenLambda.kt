/*
 * Adapts Scaffold's content slot to SettingsScreen. Invoking it builds a full-size modifier with
 * the theme's padding and shows the screen for the holder's view model.
 */
package app.settings

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.dropdown.applyPadding
import app.settings.theme.SettingsTheme

/**
 * Content of the settings screen, showing [SettingsScreen] for the view model of [holder].
 */
internal class SettingsScreenLambda(
    private val config: SettingsTheme,
    private val holder: SettingsFragmentContainer
) {
    @Composable
    operator fun invoke(padding: PaddingValues) {
        // fillMaxSize comes first, so the padding insets the screen within the full area.
        val modifier = Modifier.fillMaxSize()
            .applyPadding(config.padding)

        SettingsScreen(
            modifier = modifier,
            viewModel = holder.viewModel
        )
    }
}
