package app.settings

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dropdown.TextUtil
import app.dropdown.VennTopBar
import app.storeinfo.LinkConfig
import co.tapcart.app.id_QaPyGxehK5.R

class EmbeddedContent(
    private val viewModel: SettingsViewModel,
    private val screen: SettingsFragmentContainer,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        with(screen) {
            // The top bar is only shown when the settings screen is embedded
            if (fragmentType.value == SettingsFragmentContainer.ContainerType.EMBEDDED) {
                // Title falls back to the localized settings string when no title text is
                // configured.
                VennTopBar(
                    navigationBar = viewModel.navigationBar,
                    buttonLinker = buttonLinker,
                    logoComposable = {
                        if (viewModel.navigationBar?.backButton != null) {
                            // Shown only when the navigation bar defines a back button; the label
                            // falls back to "<", and a tap links "back".
                            TextUtil(
                                modifier = Modifier.size(24.dp).padding(start = 8.dp),
                                text = viewModel.navigationBar?.backButton?.text ?: "<",
                                textStyle = viewModel.navigationBar?.backButton,
                                onClick = { buttonLinker.link(LinkConfig("back")) },
                            )
                        }
                    },
                    titleComposable = {
                        TextUtil(
                            text = viewModel.navigationBar?.title?.text ?: stringResource(R.string.settings),
                            textStyle = viewModel.navigationBar?.title,
                            isTitle = true,
                        )
                    },
                )
            }
        }
    }
}
