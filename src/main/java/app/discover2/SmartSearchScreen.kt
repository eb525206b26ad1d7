/*
 * Renders the smart search page for a ready discover state as one lazily laid out column. It reads
 * the shared configuration from LocalVennConfig, then picks the searching or not-searching page
 * theme depending on whether the smart query is empty. It also turns the bookmarks stream into
 * Compose state. Header, suggestions, recent searches, categories, footer and products are emitted
 * as six list items in that order, all receiving the same state and theme. Only the products item
 * also gets the bookmarks and the card, mapping and action dependencies.
 */
package app.discover2

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imeNestedScroll
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.dorravex.model.config.SmartSearchPageState
import com.dorravex.model.config.SmartSearchTheme
import app.crypto.ShopView
import discover.DiscoverState
import app.dropdown.LocalVennConfig
import app.dropdown.withBackground
import app.cards.ui.ProductCardFactory
import app.plp.tasks.ProductViewMapper
import app.bookmarks2.BookmarksService
import app.productgrid.ProductActionHandler
import app.model.Category
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.rx2.asFlow

object SmartSearchScreen {
    /**
     * The lint suppressions cover the scaffold padding check and building the bookmarks flow chain
     * inside this composable.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @SuppressLint("UnusedMaterialScaffoldPaddingParameter", "FlowOperatorInvokedInComposition")
    @Composable
    fun showSmartSearch(
        modifier: Modifier,
        router: ShopView,
        state: DiscoverState.Ready,
        onItemClicked: (Category) -> Unit,
        productCardProvider: ProductCardFactory,
        productStateMapper: ProductViewMapper,
        bookmarksServiceV2: BookmarksService,
        interactionListener: ProductActionHandler,
    ) {
        val config = LocalVennConfig.current
        val smartSearchTheme: SmartSearchTheme? =
            config.theme2.smartSearchTheme
        // For example, an empty smartQuery selects notSearching, while "shoe" selects searching;
        // both are null when the config has no smart search theme.
        val theme: SmartSearchPageState? = if (state.smartQuery.isEmpty()) {
            smartSearchTheme?.notSearching
        } else {
            smartSearchTheme?.searching
        }
        // The RxJava source is converted to a Flow, repeated equal lists are dropped, and the
        // result is collected as state. It starts from an empty list, so products first render
        // with no bookmarks.
        val bookmarks by bookmarksServiceV2.observeBookmarks().asFlow().distinctUntilChanged()
            .collectAsState(emptyList())
        // imeNestedScroll and imePadding keep the list scrollable and clear of the on-screen
        // keyboard; the background color is optional and may be null.
        LazyColumn(
            modifier = modifier
                .fillMaxSize()
                .withBackground(config.theme2.discoverBackgroundColor?.color)
                .imeNestedScroll()
                .imePadding()
        ) {
            // Each section is a single lazy item, so the whole products block below is composed as
            // one item rather than lazily per product.
            item {
                SmartSearchContentHeader(
                    theme = theme,
                    state = state,
                )
            }
            item {
                SmartSearchSuggestions(
                    state = state,
                    theme = theme,
                    router = router,
                )
            }
            item {
                SmartSearchRecentSearches(
                    theme = theme,
                    state = state,
                )
            }
            item {
                SmartSearchCategories(
                    state = state,
                    theme = theme,
                    onItemClicked = onItemClicked,
                )
            }
            item {
                SmartSearchFooter(
                    theme = theme,
                )
            }
            // Products come last, after the footer, and are the only section that receives the
            // collected bookmarks and the full config.
            item {
                SmartSearchProducts(
                    bookmarks = bookmarks,
                    config = config,
                    state = state,
                    productStateMapper = productStateMapper,
                    interactionListener = interactionListener,
                    productCardProvider = productCardProvider,
                )
            }
        }
    }

}
