/*
 * Builds the account details UI for the "euler" variant on behalf of a host fragment, reading its
 * view model, config, locale helper, link dispatcher and icon provider from that fragment. The UI
 * nests an icon provider, window-insets handling and a Scaffold whose top bar has a back chevron
 * and a title taken from the variant's navigation bar theme. The body swaps LocalThemeConfig to
 * the config's theme2 and shows AccountDetailsScreen only after the view model's state has emitted
 * a value.
 */
package account.details

import account.details.ui.AccountDetailsScreen
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.lifecycle.asFlow
import app.venn.core.BasketStore
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.dropdown.TextComposables
import app.dropdown.LocalThemeConfig
import app.dropdown.TopBar
import app.dropdown.LocalWishlistIcons
import app.insets.SetWindowInsets
import app.storeinfo.LinkConfig
import co.tapcart.app.client.R

/**
 * Holds no state of its own; every call to invoke reads the fragment's properties again during
 * composition.
 */
class EulerAccountDetailsContent(private val screen: EulerAccountDetailsFragment) {
    @Composable
    operator fun invoke() {
        val accountDetailsTheme = "euler"
        // Looked up in the LocalThemeConfig already in effect here, not in theme2; a missing
        // "euler" key gives null, which leaves the top bar unthemed and its title as an empty
        // string.
        val theme = LocalThemeConfig.current.accountDetailsTheme[accountDetailsTheme]
        CompositionLocalProvider(LocalWishlistIcons provides screen.resourceProvider) {
            SetWindowInsets {
                // Falls back to the default color when the config has no background color
                val backgroundColor = screen.vennConfig.theme2.backgroundColor?.color
                    ?.let { Color(android.graphics.Color.parseColor(it)) } ?: Color.Unspecified
                // parseColor above throws IllegalArgumentException for a string it cannot parse,
                // so a malformed config color fails composition instead of falling back.
                Scaffold(
                    topBar = {
                        TopBar(
                            theme = theme?.navigationBarTheme,
                            buttonLinker = screen.buttonLinker,
                            leadingContent = {
                                val icon = R.drawable.ic_chevron_left
                                val contentDescription = null
                                val onClick: () -> Unit = {
                                    BasketStore.BasketStoreDefaults.dispatchBasketDefault(screen.buttonLinker, LinkConfig(type = "back"))
                                }
                                Icon(
                                    painterResource(icon),
                                    contentDescription,
                                    Modifier
                                        .size(24.dp)
                                        .clickable(onClick = onClick),
                                    Color.Black,
                                )
                            },
                            mainContent = {
                                TextComposables.labeledText(
                                    modifier = Modifier.weight(1f, true),
                                    text = theme?.navigationBarTheme?.title?.text ?: "",
                                    style = theme?.navigationBarTheme?.title,
                                )
                            },
                        )
                    },
                    backgroundColor = backgroundColor,
                ) {
                    // Only the body sees theme2 as LocalThemeConfig; the top bar is built outside
                    // this provider and keeps the outer config.
                    CompositionLocalProvider(LocalThemeConfig provides screen.vennConfig.theme2) {
                        // remember keeps one Flow across recompositions so collection is not
                        // restarted; until the first state arrives, collectAsState yields null and
                        // the early return leaves the body empty.
                        AccountDetailsScreen(
                            viewModel = screen.viewModel,
                            localeUtil = screen.localeUtil,
                            state = remember { screen.viewModel.state.asFlow() }.collectAsState(null).value ?: return@CompositionLocalProvider,
                            theme = theme,
                        )
                    }
                }
            }
        }
    }
}
