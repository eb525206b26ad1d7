package app.discover2

import android.view.View
import androidx.compose.runtime.State
import app.bookmarks.ProductBookmark
import app.cards.ui.CardRenderer
import app.plp.tasks.ProductViewMapper
import app.productgrid.ProductActionHandler
import product.Product

/**
 * Binds a found product to the card that GridCellViewFactory built, marked as wished when the
 * bookmarks hold it. A view that is not a CardRenderer is left unbound.
 */
class ProductListFragmentStyle(
    private val mapper: ProductViewMapper,
    private val product: Product,
    private val bookmarks: State<List<ProductBookmark>>,
    private val listener: ProductActionHandler,
) : (View) -> Unit {
    override fun invoke(view: View) {
        val isInWishlist = bookmarks.value.any { it.product.id == product.id }
        (view as? CardRenderer)?.bindCard(mapper.createProductViewState(product, isInWishlist), listener)
    }
}
