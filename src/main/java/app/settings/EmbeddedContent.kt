/*
 * Renders the settings screen's top bar as an object that can be called like a composable lambda.
 * invoke reads the navigation-bar theme from LocalSettingsTheme and, using the screen container as
 * receiver, builds a TopBar with an optional back label and a title label. For any container type
 * other than EMBEDDED, nothing is drawn.
 */
package app.settings

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dropdown.TextComposables.labeledText
import app.dropdown.TopBar
import app.storeinfo.LinkConfig
import app.venn.core.BasketStore.BasketStoreDefaults
import com.dorravex.presentation.settings.SettingsViewModel
import co.tapcart.app.id_QaPyGxehK5.R

class EmbeddedContent(
    private val viewModel: SettingsViewModel,
    private val screen: SettingsFragmentContainer,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The theme may be null, so every later access uses safe calls and falls back to defaults.
        val navigationBar = LocalSettingsTheme.current.navigationBar
        with(screen) {
            // The top bar is only shown when the settings screen is embedded
            if (fragmentType == SettingsFragmentContainer.ContainerType.EMBEDDED) {
                // If the theme has no title text, the title falls back to the settings string
                // resource.
                TopBar(
                    theme = navigationBar,
                    buttonLinker = vennNavigation,
                    leadingContent = {
                        if (navigationBar?.backButton != null) {
                            // A click sends LinkConfig("back") through
                            // BasketStoreDefaults.dispatchBasketDefault, with the container's
                            // vennNavigation as the target.
                            labeledText(
                                modifier = Modifier.size(24.dp).padding(start = 8.dp),
                                text = navigationBar?.backButton?.text ?: "<",
                                labelTheme = navigationBar?.backButton,
                                onClick = { BasketStoreDefaults.dispatchBasketDefault(vennNavigation, LinkConfig("back")) },
                            )
                        }
                    },
                    mainContent = {
                        labeledText(
                            text = navigationBar?.title?.text ?: stringResource(R.string.settings),
                            labelTheme = navigationBar?.title,
                        )
                    },
                )
            }
        }
    }
}
