/*
 * Renders one product of a search result list, chosen by index and wrapped in a Surface. The
 * constructor holds the item list and the dependencies that every row shares. Each invoke builds a
 * SearchResultsContent for that product and calls it at once.
 */
package app.discover2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.bookmarks.ProductBookmark
import product.Product
import app.venn.core.VennConfig
import app.plp.tasks.ProductViewMapper
import app.productgrid.ProductActionHandler
import app.cards.ui.ProductCardFactory

class SearchItemsContent(
    private val items: List<Product>,
    private val config: VennConfig,
    private val productCardFactory: ProductCardFactory,
    private val productViewMapper: ProductViewMapper,
    private val feedbackLauncher: State<List<ProductBookmark>>,
    private val productAction: ProductActionHandler
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Index must lie in 0 until items.size; with three items, index 3 throws
        // IndexOutOfBoundsException.
        val product = items[index]
        Surface {
            SearchResultsContent(
                config,
                productCardFactory,
                productViewMapper,
                product,
                feedbackLauncher,
                productAction
            )()
        }
    }
}
