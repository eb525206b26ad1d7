package app.discover2

import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.venn.core.BasketStore
import app.core.ConfigProvider
import app.crypto.ShopView
import app.crypto.ToolbarStyle
import co.tapcart.app.id_QaPyGxehK5.R

/**
 * Builds the top bar for a screen from its toolbar style and the "shopNavigationBar" screen
 * configuration.
 */
class SearchNavigationBarContent(
    val screenType: ToolbarStyle,
    val configProvider: ConfigProvider,
    val viewModel: BasketStore,
    val searchState: ShopView,
    val isSearchVisibleState: MutableState<Boolean>,
    val searchQueryState: MutableState<String>,
    val onVisibilityChanged: (Boolean) -> Unit,
    val onQueryChanged: (String) -> Unit,
    val changed: Int,
    val title: String,
    val focusManager: FocusManager,
    val stateFlags: Int,
    val toolbarTitle: String
) {

    @Composable
    fun Content() {
        // Branch order matters: the two configuration-specific SearchBar cases must precede the
        // plain SearchBar case, which would otherwise catch them.
        when {
            screenType == ToolbarStyle.SearchBar &&
                configProvider.info.screenConfigurations["shopNavigationBar"] == "euler" -> {
                SearchTopBar(
                    basketStore = viewModel,
                    shopView = searchState,
                    isSearchVisible = isSearchVisibleState,
                    searchQuery = searchQueryState,
                ) {
                    ProductCellContent(
                        isSearchVisibleState,
                        searchQueryState,
                        title,
                        focusManager,
                        searchState,
                        stateFlags
                    )
                }
            }
            screenType == ToolbarStyle.SearchBar &&
                configProvider.info.screenConfigurations["shopNavigationBar"] == "bayes" -> {
                SearchTopBar(
                    basketStore = viewModel,
                    shopView = searchState,
                    isSearchVisible = isSearchVisibleState,
                    searchQuery = searchQueryState,
                ) {
                    SearchTopBarTitle(
                        isSearchVisibleState,
                        searchQueryState,
                        title,
                        focusManager,
                        searchState
                    )
                }
            }
            // Any SearchBar screen whose configuration is missing or holds another value gets the
            // click-through search bar.
            screenType == ToolbarStyle.SearchBar -> {
                SearchClickBar(
                    basketStore = viewModel,
                    shopView = searchState,
                    onVisibilityChanged = onVisibilityChanged,
                    onQueryChanged = onQueryChanged,
                )
            }
            else -> {
                // Every non-search style falls back to a plain toolbar, drawn flat with zero
                // elevation.
                TopAppBar(
                    backgroundColor = colorResource(R.color.toolbarColor),
                    elevation = 0.dp,
                ) {
                    ToolbarTitle(
                        screenType,
                        toolbarTitle,
                        viewModel
                    )
                }
            }
        }
    }
}
