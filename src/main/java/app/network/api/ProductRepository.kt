/*
 * Declares the observable product reads: category, search and sorted lists by page number or by
 * cursor, products by ids or handles, a single product or collection, and recommendations. Only
 * fetchBasketPage and searchProducts return PagedProducts rather than a bare list.
 */
package app.network.api

import app.model.PagedProducts
import io.reactivex.Observable
import product.Product

/**
 * The product reads of the REST API as observables; VennEndpointClient serves them.
 */
interface ProductRepository {
    fun fetchCategoryPage(categoryId: String, pageNum: Int): Observable<List<Product>>
    fun fetchCategoryByCursor(categoryId: String, cursor: String?): Observable<List<Product>>
    fun fetchSearchPage(searchTerm: String, pageNum: Int): Observable<List<Product>>
    fun fetchSearchCursor(searchTerm: String, cursor: String?): Observable<List<Product>>
    fun fetchCollectionProducts(pageNum: Int, ids: List<String>): Observable<List<Product>>
    /**
     * Takes handles, while fetchCollectionProducts takes ids with a page number.
     */
    fun fetchProductsByIds(handles: List<String>): Observable<List<Product>>
    fun fetchProductDetail(productId: String?): Observable<Product>
    fun fetchCollection(handle: String): Observable<Product>
    fun fetchRecommendedProducts(productId: String): Observable<List<Product>>
    fun fetchBasketPage(pageNum: Int, isOnSale: Boolean, sellerId: String?, cursor: String?): Observable<PagedProducts>
    fun fetchSortedProducts(categoryId: String, sortKey: String?, reverse: Boolean, query: String?, cursor: String?): Observable<List<Product>>
    /**
     * Unlike the other cursor reads, the cursor here cannot be null.
     */
    fun searchProducts(categoryId: String, sortQuery: String?, cursor: String, filters: Map<String, String>?): Observable<PagedProducts>
}
