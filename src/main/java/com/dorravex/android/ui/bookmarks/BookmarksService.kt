/*
 * Turns the stored bookmark records into product bookmarks by fetching the products for the
 * recorded ids. getBookmarks does this once per subscription, while observeBookmarks repeats it on
 * subscribe and after each repository update signal, and deletes records whose product the fetch
 * did not return. The result order follows the stored records, not the fetched list.
 */
package com.dorravex.android.ui.bookmarks

import com.dorravex.android.data.BookmarkRepository
import com.dorravex.android.ui.data.ProductsService
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class BookmarksService @Inject constructor(
    private val bookmarkRepository: BookmarkRepository,
    private val productsService: ProductsService
) {

    fun getBookmarkCount(): Int {
        return bookmarkRepository.getAll().size
    }

    fun getBookmarks(): Observable<List<ProductBookmark>> {
        val bookmarks = bookmarkRepository.getAll()
        val productIds = bookmarks.map { it.productId }

        // Records whose product is missing from the fetch result are dropped. For example, records
        // for A and B with only B fetched yield one bookmark, for B.
        return productsService.fetchProducts(productIds).map { products ->
            bookmarks.map { bookmarkRecord ->
                products.firstOrNull { it.id == bookmarkRecord.productId }?.let {
                    ProductBookmark(it, bookmarkRecord.variationId)
                }
            }.filterNotNull()
        }
    }

    fun observeBookmarks(): Observable<List<ProductBookmark>> {

        // The map { } turns each update signal into Unit, and startWith(Unit) triggers the first
        // read at subscription without waiting for an update.
        return bookmarkRepository.getBookmarkUpdated()
            .map { }
            .startWith(Unit)
            .map {
                bookmarkRepository.getAll()
            }
            .observeOn(Schedulers.io())
            .flatMap { bookmarks ->
                val productIds = bookmarks.map { it.productId }
                productsService.fetchProducts(productIds).map { products ->
                    bookmarks.map { bookmarkRecord ->
                        val product = products.firstOrNull { it.id == bookmarkRecord.productId }
                        if (product == null) {
                            // Clean up unfound products
                            bookmarkRepository.setBookmark(
                                false,
                                bookmarkRecord.productId,
                                bookmarkRecord.variationId
                            )
                            null
                        } else {
                            ProductBookmark(product, bookmarkRecord.variationId)
                        }
                    }.filterNotNull()
                }
            }
    }
}
