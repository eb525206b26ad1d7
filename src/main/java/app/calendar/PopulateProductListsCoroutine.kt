/*
 * Builds recommendation rows for a product: each collection tag drives a RECOMMENDED product
 * search, results are marked favourite against wishlist bookmarks, and the view states go to
 * OccasionsViewModel under the product state id.
 */
package app.calendar

import app.model.Bookmark
import app.util.IntRanges
import com.dorravex.android.ui.OccasionsViewModel
import product.Product
import app.product3.ProductState

class PopulateProductListsCoroutine(
    private val productState: ProductState,
    private val occasionsViewModel: OccasionsViewModel
) {
    suspend operator fun invoke() {
        // Takes the second underscore-separated part of each collection tag, ordered by
        // CollectionIndexComparator; collection_summer gives summer, and tags without an
        // underscore drop out.
        val collections = productState.product?.splitTags()?.filter {
            it.startsWith("collection")
        }?.sortedWith(CollectionIndexComparator<String>())?.map {
            it.split("_").getOrNull(1)
        }?.filterNotNull() ?: emptyList()

        val listOfImages = mutableListOf<List<Product>>()

        // Zero or several collections land here; with zero, no update is sent.
        if(collections.size != 1) {
            val all = occasionsViewModel.wishlistRepository.getAll()
            collections.forEachIndexed { index, s ->
                val result = occasionsViewModel.productRepository.searchProductsAsync(
                    s,
                    "RECOMMENDED",
                    "",
                    emptyMap()
                )
                listOfImages.add(index, result.products)
                // Publishes after each search, so the rows grow one at a time; index equals the
                // current size, so add appends.
                updateRecommendations(productState.id, listOfImages, all)
            }
        } else {
            val result = occasionsViewModel.productRepository.searchProductsAsync(
                collections.first(),
                "RECOMMENDED",
                "",
                emptyMap()
            )
            // With one collection, the same search result fills one row per index IntRanges.range
            // yields for the image count.
            for (image in IntRanges.range(0, (productState.product?.images?.size ?: 0))) {
                listOfImages.add(image, result.products)
            }
            val all = occasionsViewModel.wishlistRepository.getAll()
            updateRecommendations(productState.id, listOfImages, all)
        }
    }

    private fun updateRecommendations(
        id: String,
        value: List<List<Product>>,
        all: List<Bookmark>
    ) {
        occasionsViewModel.updateRecommendations(id, ArrayList(value.map { products ->
            products.map { product ->
                val favorited = all.any { bookmark ->
                    bookmark.productId == product.id
                }
                occasionsViewModel.productStateMapper.createProductViewState(product, favorited)
            }
        }))
    }
}
