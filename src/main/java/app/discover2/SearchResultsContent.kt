/*
 * Embeds an Android view in Compose. A GridCellViewFactory builds the view from the config and
 * card factory, and a ProductListFragmentStyle runs as the update step with the product, bookmark
 * list state and action handler. Invoking an instance draws that view with 4 dp of start padding.
 */
package app.discover2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.venn.core.VennConfig
import app.bookmarks.ProductBookmark
import app.cards.ui.ProductCardFactory
import app.plp.tasks.ProductViewMapper
import app.productgrid.ProductActionHandler
import product.Product

class SearchResultsContent(
    private val config: VennConfig,
    private val scope: ProductCardFactory,
    private val navigator: ProductViewMapper,
    private val ui: Product,
    private val items: State<List<ProductBookmark>>,
    private val listener: ProductActionHandler,
) {

    @Composable
    operator fun invoke() {
        AndroidView(
            factory = GridCellViewFactory(config, scope),
            modifier = Modifier
                .padding(start = 4.dp),
            update = ProductListFragmentStyle(
                navigator,
                ui,
                items,
                listener
            )
        )
        // Only when the config is in debug mode is an 8 dp spacer added after the view.
        if (config.isDebug) {
            Spacer(modifier = Modifier.width(8.dp))
        }
    }
}
