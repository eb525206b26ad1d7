package app.discover2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalFocusManager
import androidx.lifecycle.viewModelScope
import app.model.Category
import discover.DiscoverState
import discover.FetchSmartSearchCoroutine
import discover.OnItemClickedCoroutine
import kotlinx.coroutines.launch

/**
 * The shop fragment's content: the discover page bound to the fragment's services, its view
 * model's events and the fragment's arguments.
 */
@Composable
fun TrackInfo(fragment: ShopFragment, uiState: DiscoverState, activeCategory: Category?, categories: List<Category>) {
    val viewModel = fragment.requireDiscoverViewModel()
    val categoriesState = rememberUpdatedState(categories)
    DiscoverScreen.showDiscoverPage(
        fragmentManager = fragment.childFragmentManager,
        buttonLinker = fragment.featureFlags,
        router = fragment.requireRouter(),
        title = activeCategory?.name,
        state = uiState,
        discoverMoreItems = emptyList(),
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
