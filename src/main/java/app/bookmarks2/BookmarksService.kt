/*
 * Turns the repository's change signal into ProductBookmark lists: startWith adds one emission at
 * subscription, and each emission re-reads every bookmark, then loads its products by id on the io
 * scheduler.
 */
package app.bookmarks2

import app.bookmarks.ProductBookmark
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.runBlocking
import products.ProductsService
import app.venn.core.WishlistRepository as BasketVariantHandler

class BookmarksService(
    private val bookmarkRepository: BasketVariantHandler,
    val productsService: ProductsService,
) {

    fun observeBookmarks(): Observable<List<ProductBookmark>> = bookmarkRepository.observeBookmarks()
        .map { Unit }
        .startWith(Unit)
        .map { bookmarkRepository.getAll() }
        .observeOn(Schedulers.io())
        .map { bookmarks ->
            // Loads the products synchronously on the io scheduler.
            val products = runBlocking { productsService.getSavedProducts(bookmarks.map { it.productId }) }
            // Each product takes the variationId of the first bookmark with the same id, or null
            // if none matches.
            products.map { product -> ProductBookmark(product, bookmarks.firstOrNull { it.productId == product.id }?.variationId) }
        }
}
