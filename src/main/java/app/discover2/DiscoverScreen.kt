/*
 * Builds the Discover screen in Compose. showDiscoverPage resolves a theme variant and its shop
 * theme from LocalVennConfig and provides both to descendants through composition locals. It then
 * lays out a Scaffold with a search navigation bar on top and SmartSearchContent as the body. The
 * bar and the body share two MutableState objects, search visibility and query text, so changes
 * made in the bar change what the body shows. The other three composables each choose the
 * smart-search view or a different non-search layout, based on state.isSmartSearch.
 */
package app.discover2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.FragmentManager
import app.crypto.ShopView
import app.crypto.ToolbarStyle
import app.crypto.ThemeVariant
import app.dropdown.LocalVennConfig
import app.dropdown.LocalDefaultModifier
import app.model.Category
import app.productgrid.ProductActionHandler
import app.cards.ui.ProductCardFactory
import app.venn.core.BasketStore
import app.bookmarks2.BookmarksService
import app.plp.tasks.ProductViewMapper
import co.tapcart.app.store.R
import discover.DiscoverState

object DiscoverScreen {

    /**
     * Compose implementation of the Discover screen.
     * Presents a search bar and a content area (normal menu or suggestions).
     */
    @Composable
    fun showDiscoverPage(
        fragmentManager: FragmentManager,
        buttonLinker: BasketStore,
        router: ShopView,
        title: String?,
        state: DiscoverState,
        discoverMoreItems: List<DiscoverMoreItem>,
        toolbarStyle: ToolbarStyle = ToolbarStyle.SearchBar,
        tabIndex: Int,
        onItemClicked: (Category?) -> Unit,
        onTabClicked: (Category, Int) -> Unit,
        onSearchBarClick: (Boolean) -> Unit,
        productCardProvider: ProductCardFactory,
        productStateMapper: ProductViewMapper,
        bookmarksServiceV2: BookmarksService,
        interactionListener: ProductActionHandler,
        onSmartSearchBarSearch: (String) -> Unit,
    ) {
        val config = LocalVennConfig.current
        val cfg = config.info

        // The variant is the entry whose key equals the "shop" screen configuration value. If the
        // map lacks that key or no entry matches, the non-null assertion throws, so the
        // configuration must name an existing variant.
        val themeVariant = ThemeVariant.entries.firstOrNull { it.key == cfg.screenConfigurations["shop"] }!!

        // The shopTheme map must hold an entry for the same key; a missing entry throws here,
        // before anything is drawn.
        val fallbackTheme = config.theme2.shopTheme[themeVariant.key]!!

        // Search bar visibility, placeholder text and query state
        val isSearchVisible = remember { mutableStateOf(false) }
        // Uses the configured placeholder when it is set, otherwise the localized search string.
        // The same text seeds the query state and is also passed to the top bar as its title.
        val initialSearchText = config.theme2.searchPlaceholder ?: stringResource(R.string.search)
        // remember has no key, so the seed text is read only on first composition. A later change
        // of placeholder or locale does not reset the query.
        val searchQueryState = remember {
            mutableStateOf(initialSearchText)
        }
        val focusManager = LocalFocusManager.current

        // Everything inside reads this variant from LocalDefaultModifier and this theme from
        // ShopThemeHolder.shopThemeState instead of the DefaultShopTheme fallback. The section
        // header in DiscoverSections is one such reader.
        CompositionLocalProvider(
            LocalDefaultModifier provides themeVariant,
            ShopThemeHolder.shopThemeState provides fallbackTheme
        ) {
            // isSearchVisible and searchQueryState are the same objects in both slots, so writes
            // from the top bar are seen by the body on recomposition. The body gets the Scaffold's
            // inner padding by invoking the SmartSearchContent instance with paddingValues.
            Scaffold(
                topBar = {
                    SearchNavigationBarContent(
                        screenType = toolbarStyle,
                        configProvider = config,
                        viewModel = buttonLinker,
                        searchState = router,
                        isSearchVisibleState = isSearchVisible,
                        searchQueryState = searchQueryState,
                        onVisibilityChanged = onSearchBarClick,
                        onQueryChanged = onSmartSearchBarSearch,
                        title = initialSearchText,
                        focusManager = focusManager,
                        stateFlags = tabIndex,
                        toolbarTitle = title,
                    ).Content()
                }
            ) { paddingValues ->
                SmartSearchContent(
                    searchState = state,
                    showSuggestions = isSearchVisible,
                    searchQuery = searchQueryState,
                    themeVariant = themeVariant,
                    moreItems = discoverMoreItems,
                    bookmarksService = bookmarksServiceV2,
                    onItemClicked = onItemClicked,
                    itemRenderer = onTabClicked,
                    onToggle = onSearchBarClick,
                    router = router,
                    bookmarkCache = buttonLinker,
                    productCardProvider = productCardProvider,
                    productStateMapper = productStateMapper,
                    fragmentManager = fragmentManager,
                    interactionListener = interactionListener,
                )(paddingValues)
            }
        }
    }

    /**
     * Shows smart search when the ready state has it on, otherwise the menu. paddingValues is
     * applied only to the menu branch.
     */
    @Composable
    fun showSearchContent(
        state: DiscoverState.Ready,
        buttonLinker: BasketStore,
        router: ShopView,
        paddingValues: PaddingValues,
        onItemClicked: (Category?) -> Unit,
        onTabClicked: (Category, Int) -> Unit,
        onSearchBarClick: (Boolean) -> Unit,
        productCardProvider: ProductCardFactory,
        productStateMapper: ProductViewMapper,
        bookmarksServiceV2: BookmarksService,
        interactionListener: ProductActionHandler
    ) {
        if (state.isSmartSearch) {
            // Remembered so the clickable keeps one interaction source across recompositions. With
            // indication null, the tap draws no ripple.
            val interactionSource = remember { MutableInteractionSource() }
            SmartSearchScreen.showSmartSearch(
                state = state,
                // A background tap reports the search bar as inactive while the query is blank
                modifier = Modifier.clickable(interactionSource = interactionSource, indication = null) {
                    // isBlank counts whitespace-only text as blank, so a query of "  " still
                    // triggers onSearchBarClick(false), while "a" does not.
                    if (state.smartQuery.isBlank()) {
                        onSearchBarClick(false)
                    }
                },
                router = router,
                onItemClicked = onItemClicked,
                productCardProvider = productCardProvider,
                productStateMapper = productStateMapper,
                bookmarksServiceV2 = bookmarksServiceV2,
                interactionListener = interactionListener
            )
        } else {
            // fillMaxSize comes before padding, so the menu takes the whole area and insets its
            // content by the Scaffold padding.
            MenuScreen(
                modifier = Modifier.fillMaxSize().padding(paddingValues),
                state = state,
                onMenuItemClicked = onItemClicked,
                onTabClicked = onTabClicked,
                buttonLinker = buttonLinker,
            )
        }
    }

    /**
     * Uses the same smart-search branch as showSearchContent. Otherwise it shows ProductTabs with
     * a column count taken from the theme.
     */
    @Composable
    fun showProductGrid(
        state: DiscoverState.Ready,
        fragmentManager: FragmentManager,
        router: ShopView,
        discoverMoreItems: List<DiscoverMoreItem>,
        paddingValues: PaddingValues,
        onItemClicked: (Category?) -> Unit,
        onTabClicked: (Category, Int) -> Unit,
        onSearchBarClick: (Boolean) -> Unit,
        productCardProvider: ProductCardFactory,
        productStateMapper: ProductViewMapper,
        bookmarksServiceV2: BookmarksService,
        interactionListener: ProductActionHandler
    ) {
        if (state.isSmartSearch) {
            val interactionSource = remember { MutableInteractionSource() }
            SmartSearchScreen.showSmartSearch(
                state = state,
                // A background tap reports the search bar as inactive while the query is blank
                modifier = Modifier.clickable(interactionSource = interactionSource, indication = null) {
                    if (state.smartQuery.isBlank()) {
                        onSearchBarClick(false)
                    }
                },
                router = router,
                onItemClicked = onItemClicked,
                productCardProvider = productCardProvider,
                productStateMapper = productStateMapper,
                bookmarksServiceV2 = bookmarksServiceV2,
                interactionListener = interactionListener
            )
        } else {
            // Read only in this branch, since the smart-search branch needs no column count.
            val config = LocalVennConfig.current
            // A null productListTheme, gridTheme or columnCount yields 2, while a configured 3
            // passes through unchanged. The value is not range-checked here.
            val gridCols = config.theme2.productListTheme?.gridTheme?.columnCount ?: 2
            // Unlike the other two non-search branches, only padding is applied here, with no
            // fillMaxSize.
            ProductTabs(
                modifier = Modifier.padding(paddingValues),
                state = state,
                onTabClicked = onTabClicked,
                onItemClicked = onItemClicked,
                discoverMoreItems = discoverMoreItems,
                numColumns = gridCols,
            )
        }
    }


    /**
     * Same smart-search branch as showSearchContent; otherwise renders the menu as tabs beside their items (TabsWithItems).
     */
    @Composable
    fun showTabbedContent(
        state: DiscoverState.Ready,
        router: ShopView,
        paddingValues: PaddingValues,
        onItemClicked: (Category?) -> Unit,
        onTabClicked: (Category, Int) -> Unit,
        onSearchBarClick: (Boolean) -> Unit,
        productCardProvider: ProductCardFactory,
        productStateMapper: ProductViewMapper,
        bookmarksServiceV2: BookmarksService,
        interactionListener: ProductActionHandler
    ) {
        if (state.isSmartSearch) {
            val interactionSource = remember { MutableInteractionSource() }
            SmartSearchScreen.showSmartSearch(
                state = state,
                // A background tap reports the search bar as inactive while the query is blank
                modifier = Modifier.clickable(interactionSource = interactionSource, indication = null) {
                    if (state.smartQuery.isBlank()) {
                        onSearchBarClick(false)
                    }
                },
                router = router,
                onItemClicked = onItemClicked,
                productCardProvider = productCardProvider,
                productStateMapper = productStateMapper,
                bookmarksServiceV2 = bookmarksServiceV2,
                interactionListener = interactionListener
            )
        } else {
            // Fills the whole area, then insets by the Scaffold padding, the same as the menu
            // branch of showSearchContent.
            TabsWithItems(
                modifier = Modifier.fillMaxSize().padding(paddingValues),
                state = state,
                onItemClicked = onItemClicked,
                onTabClicked = onTabClicked,
            )
        }
    }
}
