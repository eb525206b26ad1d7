package app.discover2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.bookmarks.ProductBookmark
import app.cards.ui.ProductCardFactory
import app.crypto.ShopView
import app.dropdown.TextComposables
import app.dropdown.withBackground
import app.model.Category
import app.plp.tasks.ProductViewMapper
import app.productgrid.ProductActionHandler
import app.productgrid.ProductGrid
import app.storeinfo.productCellOptions
import app.venn.core.VennConfig
import com.dorravex.model.config.SmartSearchPageState
import config.ScreenConfigKey
import discover.DiscoverState
import theme.LabelTheme

// The sections of the smart search page. Each shows the search result's items for the typed
// query, or, while the query is empty, the store's popular ones.

/** The page's heading, from the theme's button carousel title. */
@Composable
fun SmartSearchContentHeader(theme: SmartSearchPageState?, state: DiscoverState.Ready) {
    val title = theme?.buttonCarousel?.titleLabel ?: return
    SectionTitle(title.text ?: return, title)
}

/** The suggested searches for the query (the popular ones without a query); a tap searches it. */
@Composable
fun SmartSearchSuggestions(state: DiscoverState.Ready, theme: SmartSearchPageState?, router: ShopView) {
    val result = state.smartSearchResult ?: return
    val searches = if (state.smartQuery.isEmpty()) result.popularSearches else result.searchSuggestions
    Labels(theme?.buttonCarousel?.searchesTitle, theme, searches) { router.showSearch(it) }
}

/** The searches the store groups under titles in the theme's button carousel. */
@Composable
fun SmartSearchRecentSearches(theme: SmartSearchPageState?, state: DiscoverState.Ready) {
    theme?.buttonCarousel?.data?.forEach { group -> Labels(group.titleLabel, theme, group.labels, null) }
}

/** The categories matching the query (the popular ones without a query); a tap opens one. */
@Composable
fun SmartSearchCategories(state: DiscoverState.Ready, theme: SmartSearchPageState?, onItemClicked: (Category) -> Unit) {
    val result = state.smartSearchResult ?: return
    val categories = if (state.smartQuery.isEmpty()) result.popularCategories else result.categoryResults
    Labels(theme?.buttonCarousel?.collectionsTitle, theme, categories.map { it.name }) { name ->
        onItemClicked(categories.first { it.name == name })
    }
}

/** Room below the lists, in the page's background. */
@Composable
fun SmartSearchFooter(theme: SmartSearchPageState?) {
    Spacer(Modifier.fillMaxWidth().height(16.dp).withBackground(theme?.buttonCarousel?.backgroundColor))
}

/** The products found for the query (the recommended ones without a query), as product cards. */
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
    if (products.isEmpty()) return
    ProductGrid(
        modifier = Modifier.fillMaxWidth(),
        orientation = Orientation.Vertical,
        cellOptions = productCellOptions(config, 2),
        columnCount = 2,
        products = products.map { product ->
            productStateMapper.createProductViewState(product = product, isInWishlist = bookmarks.any { it.product.id == product.id })
        },
        cellType = ScreenConfigKey.values().firstOrNull { it.key == config.info.screenConfigurations["productGridCell"] }
            ?: ScreenConfigKey.values().first(),
        productCardProvider = productCardProvider,
        listener = interactionListener,
        vennConfig = config,
    )
}

@Composable
private fun SectionTitle(text: String, style: LabelTheme?) {
    TextComposables.labeledText(text, style, Modifier.padding(horizontal = 12.dp, vertical = 8.dp))
}

@Composable
private fun Labels(title: String?, theme: SmartSearchPageState?, labels: List<String>, onClick: ((String) -> Unit)?) {
    if (labels.isEmpty()) return
    Column(Modifier.fillMaxWidth().withBackground(theme?.buttonCarousel?.backgroundColor)) {
        if (title != null) SectionTitle(title, theme?.buttonCarousel?.titleLabel)
        labels.forEach { label ->
            val modifier = if (onClick != null) Modifier.clickable { onClick(label) } else Modifier
            TextComposables.labeledText(label, theme?.buttonCarousel?.tagLabel, modifier.padding(horizontal = 12.dp, vertical = 6.dp))
        }
    }
}
