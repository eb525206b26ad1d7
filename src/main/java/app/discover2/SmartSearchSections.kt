package app.discover2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import app.bookmarks.ProductBookmark
import app.cards.ui.ProductCardFactory
import app.crypto.ShopView
import app.model.Category
import app.plp.tasks.ProductViewMapper
import app.productgrid.ProductActionHandler
import app.venn.core.VennConfig
import com.dorravex.model.config.SmartSearchPageState
import discover.DiscoverState

// The sections of the smart search page under the names SmartSearchScreen calls. Each shows the
// search result's items for the typed query, or, while the query is empty, the store's popular
// ones; each is drawn by the tree's own pieces.

/** The suggested searches' title: the tree's own SearchSuggestionsItem. */
@Composable
fun LazyItemScope.SmartSearchContentHeader(theme: SmartSearchPageState?, state: DiscoverState.Ready) {
    with(SearchSuggestionsItem(theme, state)) { SearchSuggestionsItem(this) }
}

/** The suggested searches for the query (the popular ones without a query): the tree's own SearchButtonItem. */
@Composable
fun LazyItemScope.SmartSearchSuggestions(state: DiscoverState.Ready, theme: SmartSearchPageState?, router: ShopView) {
    SearchButtonItem(state, theme, router)(this)
}

/** The categories' title: the tree's own CollectionsTitleItem. */
@Composable
fun LazyItemScope.SmartSearchRecentSearches(theme: SmartSearchPageState?, state: DiscoverState.Ready) {
    CollectionsTitleItem(theme, state)(this)
}

/** The categories matching the query (the popular ones without a query): the tree's own SearchResultsItem. */
@Composable
fun SmartSearchCategories(state: DiscoverState.Ready, theme: SmartSearchPageState?, onItemClicked: (Category) -> Unit) {
    SearchResultsItem(state, theme, onItemClicked)()
}

/** The products' title: the tree's own ProductCarouselTitle. */
@Composable
fun SmartSearchFooter(theme: SmartSearchPageState?) {
    ProductCarouselTitle(theme)()
}

/** The products found for the query (the recommended ones without a query): a row of the tree's own SearchItemsContent. */
@Composable
fun SmartSearchProducts(
    bookmarks: List<ProductBookmark>,
    config: VennConfig,
    state: DiscoverState.Ready,
    productStateMapper: ProductViewMapper,
    interactionListener: ProductActionHandler,
    productCardProvider: ProductCardFactory,
) {
    val result = state.smartSearchResult ?: return
    val products = if (state.smartQuery.isEmpty()) result.productRecommendations else result.searchResults
    val bookmarksState = rememberUpdatedState(bookmarks)
    LazyRow {
        items(products.size) { index ->
            SearchItemsContent(products, config, productCardProvider, productStateMapper, bookmarksState, interactionListener)(this, index)
        }
    }
}
