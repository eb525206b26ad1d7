/*
 * Chooses and draws the shop screen's top bar from the toolbar style and the "shopNavigationBar"
 * screen configuration value. The search visibility and query live in the MutableState fields
 * passed in, which the search bars read and change. The callbacks are used only by the
 * click-to-search bar. Any style other than SearchBar gets a plain TopAppBar with a title.
 */
package app.discover2

import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.venn.core.BasketStore
import app.venn.core.VennConfig
import app.crypto.ShopView
import app.crypto.ToolbarStyle
import co.tapcart.app.id_QaPyGxehK5.R

class SearchNavigationBarContent(
    val screenType: ToolbarStyle,
    val configProvider: VennConfig,
    val viewModel: BasketStore,
    val searchState: ShopView,
    val isSearchVisibleState: MutableState<Boolean>,
    val searchQueryState: MutableState<String>,
    val onVisibilityChanged: (Boolean) -> Unit,
    val onQueryChanged: (String) -> Unit,
    val title: String,
    val focusManager: FocusManager,
    val stateFlags: Int,
    val toolbarTitle: String?
) {

    @Composable
    fun Content() {
        // Branch order matters here. The two configuration-specific SearchBar cases must stay
        // above the bare SearchBar case, or the bare case would take every SearchBar screen.
        when {
            screenType == ToolbarStyle.SearchBar &&
                configProvider.info.screenConfigurations["shopNavigationBar"] == "euler" -> {
                SearchTopBar(
                    buttonLinker = viewModel,
                    router = searchState,
                    transformedState = isSearchVisibleState,
                    searchState = searchQueryState,
                ) {
                    ProductCellContent(
                        isSearchVisibleState,
                        searchQueryState,
                        title,
                        focusManager
                    )
                }
            }
            // The "bayes" value draws the same SearchTopBar and ProductCellContent as "euler".
            screenType == ToolbarStyle.SearchBar &&
                configProvider.info.screenConfigurations["shopNavigationBar"] == "bayes" -> {
                SearchTopBar(
                    buttonLinker = viewModel,
                    router = searchState,
                    transformedState = isSearchVisibleState,
                    searchState = searchQueryState,
                ) {
                    ProductCellContent(
                        isSearchVisibleState,
                        searchQueryState,
                        title,
                        focusManager
                    )
                }
            }
            // A SearchBar screen whose configuration matches neither value gets the click bar.
            // This bar reports visibility and query changes through the callbacks, not through the
            // state objects.
            screenType == ToolbarStyle.SearchBar -> {
                SearchClickBar(
                    buttonLinker = viewModel,
                    router = searchState,
                    onSearchBarClick = onVisibilityChanged,
                    onSearchBarSearch = onQueryChanged,
                )
            }
            else -> {
                // Uses the toolbar colour resource with zero elevation. The title logic is
                // delegated to SearchTopBarTitle with the optional toolbarTitle.
                TopAppBar(
                    backgroundColor = colorResource(R.color.toolbarColor),
                    elevation = 0.dp,
                ) {
                    SearchTopBarTitle(
                        screenType,
                        toolbarTitle,
                        viewModel
                    ).Content()
                }
            }
        }
    }
}
