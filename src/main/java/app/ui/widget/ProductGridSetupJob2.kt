package app.ui.widget

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.ComposeView
import app.dropdown.optionalBackground
import app.flow.collectAsState
import app.productgrid.ProductGrid
import app.layout.gridOptions
import app.lifecycle.getLifecycleScope
import kotlinx.coroutines.rx2.asFlow
import com.dorravex.model.config.AttributesConfig

class ProductGridSetupJob2(
    private val productGrid: ProductGridView,
    private val config: AttributesConfig,
) {
    fun run() {
        productGrid.getLifecycleScope().launchWhenStarted {
            // The list is loaded once per run(), so items viewed later appear only after run() is
            // called again.
            val productList = productGrid.recentlyViewedService.loadRecentlyViewed()
            // A null limit falls back to 4. For example, 9 recently viewed items show the first 4.
            val readyList = productList.take(config.productLimit ?: 4)
            // The check uses the trimmed list, so a productLimit of 0 shows the loading state even
            // when items exist.
            setLoadingState(productGrid.binding, isLoading = readyList.isEmpty())
            (productGrid.binding.composeView as ComposeView).setContent {
                // Bookmarks start as emptySet and update on each emission, and each emission
                // remaps every product's bookmarked flag.
                val bookmarkedListState =
                    productGrid.bookmarksService.observeBookmarks().asFlow().collectAsState(emptySet())
                val viewType = findCellType(productGrid, productGrid.vennConfig)
                val gridOptions = gridOptions(productGrid.vennConfig, 1)
                val productCardProvider = productGrid.productCardProvider
                val interactionListener = productGrid.interactionListener
                // A product counts as bookmarked when the bookmark list holds its id
                val productStates = readyList.map { product ->
                    productGrid.productStateMapper.toProductState(
                        product,
                        bookmarkedListState.value.firstOrNull { it.product.id == product.id } != null,
                    )
                }
                val readyGridSpan = config.columnCount
                val appearanceConfig = productGrid.vennConfig
                ProductGrid(
                    modifier = Modifier.optionalBackground(config.backgroundColor?.color, RectangleShape),
                    listOrientation = Orientation.Vertical,
                    gridIndex = 1,
                    cellOptions = gridOptions,
                    gridSpan = readyGridSpan,
                    products = productStates,
                    cellType = viewType,
                    productCardProvider = productCardProvider,
                    interactionListener = interactionListener,
                    appearanceConfig = appearanceConfig,
                    itemSpacing = 8,
                )
            }
        }
    }
}
