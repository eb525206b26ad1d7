/*
 * Maps products to view states on the model's io dispatcher. A product is marked bookmarked when
 * the bookmarks map holds an entry under its id.
 */
package app.plp.tasks

import com.dorravex.presentation.plp.ProductViewModel
import kotlinx.coroutines.withContext
import app.model.Bookmark
import product.Product

class ObserveProductsLegacy(
    private val model: ProductViewModel
) {
    suspend operator fun invoke(
        products: List<Product>,
        bookmarks: HashMap<String, Bookmark>
    ): List<ProductViewState> {
        return withContext(model.dispatcherProvider.io()) {
            products.map { product ->
                model.productStateMapper.createProductViewState(product, bookmarks[product.id] != null)
            }
        }
    }
}
