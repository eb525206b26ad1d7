/*
 * Renders the recommended products as a Compose product grid once the host view's lifecycle is
 * started. It collects the view model's state flow, reacts only to Ready states and switches the
 * loading indicator on whether the list is empty. It then replaces the ComposeView content with a
 * grid whose cards follow the live bookmark list. The item limit, column count and background come
 * from the module's AttributesConfig.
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
import presentation.product.state.ViewState
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.rx2.asFlow
import com.dorravex.model.config.AttributesConfig

class ProductGridSetupJob(
    private val productGrid: ProductGridView,
    private val config: AttributesConfig,
) {
    fun run() {
        // launchWhenStarted runs the collection only while the view's lifecycle is at least
        // STARTED and suspends it otherwise.
        ViewUtils.lifecycleScope(productGrid).launchWhenStarted {
            // Waits for the Ready state, and builds the grid again with each later Ready state.
            productGrid.modularProductViewViewModel.state.filterIsInstance<ViewState.Ready>().collect { readyState ->
                val productList = readyState.recommendedList
                // An empty recommended list shows the loading state, and any item hides it, before
                // the grid content is replaced.
                ProductGridView.setLoadingState(productGrid.binding, isLoading = productList.isEmpty())
                (productGrid.binding.composeView as ComposeView).setContent {
                    // Starts as an empty list, so cards render unbookmarked until the bookmark
                    // stream first emits; each later emission recomposes the grid with updated
                    // flags.
                    val bookmarkedListState =
                        productGrid.bookmarksService.observeBookmarks().asFlow().collectAsState(emptyList())
                    val viewType = productGrid.getGridCellType(productGrid.vennConfig)
                    val gridOptions = productCellOptions(productGrid.vennConfig, 1)
                    val productCardProvider = productGrid.productCardProvider
                    val interactionListener = productGrid.interactionListener
                    // A null productLimit caps the grid at 10: 25 recommendations give the first
                    // 10, while 6 give all 6.
                    val takeList = productList.take(config.productLimit ?: 10)
                    // A product counts as bookmarked when the bookmark list holds its id
                    val productStates = takeList.map { product ->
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
}
