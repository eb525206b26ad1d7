/*
 * Connects the fragment's services to DiscoverScreen.showDiscoverPage and turns its callbacks into
 * view model work. Item clicks and smart search queries each launch a coroutine in the view
 * model's scope, so that work is tied to the view model rather than to the composition. The
 * categories list is wrapped in rememberUpdatedState so SelectCategoryAction reads the latest list
 * when a tab is tapped, not the list from the first composition.
 */
package app.discover2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewModelScope
import app.model.Category
import co.tapcart.app.id_QaPyGxehK5.R
import discover.DiscoverState
import discover.FetchSmartSearchCoroutine
import discover.OnItemClickedCoroutine
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * The shop fragment's content: the discover page bound to the fragment's services, its view
 * model's events and the fragment's arguments.
 */
@Composable
fun TrackInfo(fragment: ShopFragment, uiState: DiscoverState, activeCategory: Category?, categories: List<Category>) {
    val viewModel = fragment.requireDiscoverViewModel()
    // The State object stays the same across recompositions while its value tracks the newest
    // categories argument.
    val categoriesState = rememberUpdatedState(categories)
    // The "discover more" entries of the grid layout, in the shop's discover more colours: the
    // recently viewed products once there are recent searches, and the new arrivals.
    val config = fragment.requireVennConfig()
    // Computed once and used both as the entry's label and as the argument to NewInClickAction.
    val newArrivals = stringResource(R.string.new_arrivals).uppercase(Locale.getDefault())
    // With the section off in config the list is empty. Otherwise listOfNotNull drops the recently
    // viewed entry when there are no recent searches, leaving only new arrivals. Colours are taken
    // by index 0 and 1 and are null when the config lists fewer.
    val discoverMoreItems = if (!config.info.discoverMoreSection) emptyList() else listOfNotNull(
        DiscoverMoreItem(config.theme2.discoverMoreColours.getOrNull(0)?.color, stringResource(R.string.recently_viewed).uppercase(Locale.getDefault()), TrackRecentlyViewedAction(fragment))
            .takeIf { fragment.configHelper.recentSearches.isNotEmpty() },
        DiscoverMoreItem(config.theme2.discoverMoreColours.getOrNull(1)?.color, newArrivals, NewInClickAction(fragment, newArrivals)),
    )
    DiscoverScreen.showDiscoverPage(
        fragmentManager = fragment.childFragmentManager,
        buttonLinker = fragment.featureFlags,
        router = fragment.requireRouter(),
        title = activeCategory?.name,
        state = uiState,
        discoverMoreItems = discoverMoreItems,
        toolbarStyle = fragment.fragmentStyle,
        tabIndex = viewModel.selectedTabIndex,
        onItemClicked = { category ->
            if (category != null) viewModel.viewModelScope.launch { OnItemClickedCoroutine(category, viewModel)(this) }
        },
        onTabClicked = SelectCategoryAction(fragment, categoriesState),
        onSearchBarClick = DiscoverToggleHandler(fragment, LocalFocusManager.current),
        productCardProvider = fragment.gridLayout,
        productStateMapper = fragment.navigator,
        bookmarksServiceV2 = fragment.imageCache,
        interactionListener = fragment.cardRenderer,
        onSmartSearchBarSearch = { query ->
            viewModel.viewModelScope.launch { FetchSmartSearchCoroutine(viewModel, query)(this) }
        },
    )
}
