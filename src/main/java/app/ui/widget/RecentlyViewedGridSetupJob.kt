/*
 * Fills a product grid with the recently viewed products once the host view's lifecycle is
 * started. The list is loaded once per run, cut to the configured limit, and decides the loading
 * indicator. Inside the ComposeView only the bookmark list is observed. Bookmark changes therefore
 * recompose the cards, but newly viewed products appear only after another run.
 */
package app.ui.widget

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.ComposeView
import androidx.compose.runtime.collectAsState
import app.dropdown.withBackground
import app.productgrid.ProductGrid
import app.product.card.ViewUtils
import app.storeinfo.productCellOptions
import kotlinx.coroutines.rx2.asFlow
import com.dorravex.model.config.AttributesConfig

class RecentlyViewedGridSetupJob(
    private val productGrid: ProductGridView,
    private val config: AttributesConfig,
) {
    fun run() {
        ViewUtils.lifecycleScope(productGrid).launchWhenStarted {
            // Loaded a single time in this coroutine; unlike ProductGridSetupJob, there is no
            // state flow to collect again.
            val productList = productGrid.recentlyViewedService.loadRecentlyViewed()
            // A null productLimit allows 4 items: 7 recent products show the first 4, and 2 show
            // both.
            val readyList = productList.take(config.productLimit ?: 4)
            // An empty result shows the loading state, yet the grid content below is still set.
            ProductGridView.setLoadingState(productGrid.binding, isLoading = readyList.isEmpty())
            (productGrid.binding.composeView as ComposeView).setContent {
                // The initial empty list means cards start unbookmarked until the bookmark stream
                // first emits.
                val bookmarkedListState =
                    productGrid.bookmarksService.observeBookmarks().asFlow().collectAsState(emptyList())
                val viewType = productGrid.getGridCellType(productGrid.vennConfig)
                val gridOptions = productCellOptions(productGrid.vennConfig, 1)
                val productCardProvider = productGrid.productCardProvider
                val interactionListener = productGrid.interactionListener
                // A product counts as bookmarked when the bookmark list holds its id
                val productStates = readyList.map { product ->
                    productGrid.productStateMapper.createProductViewState(
                        product,
                        bookmarkedListState.value.firstOrNull { it.product.id == product.id } != null,
                    )
                }
                val readyGridSpan = config.columnCount
                val appearanceConfig = productGrid.vennConfig
                ProductGrid(
                    modifier = Modifier.withBackground(config.backgroundColor?.color, RectangleShape),
                    orientation = Orientation.Vertical,
                    rows = 1,
                    cellOptions = gridOptions,
                    columnCount = readyGridSpan,
                    products = productStates,
                    cellType = viewType,
                    productCardProvider = productCardProvider,
                    listener = interactionListener,
                    vennConfig = appearanceConfig,
                    itemSpacing = 8,
                )
            }
        }
    }
}
