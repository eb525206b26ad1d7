/*
 * Declares the suspending counterparts of the product reads; through BasketSyncApi an
 * implementation must also provide syncBasket. Unlike the observable interface, most ids, terms
 * and cursors here are nullable.
 */
package app.network.api

import app.model.PagedProducts
import product.Product

/**
 * The product reads of the REST API as suspending calls; VennEndpointClient serves them.
 */
interface ProductSuspendRepository : BasketSyncApi {
    suspend fun loadCategoryPage(categoryId: String?, page: Int): List<Product>
    suspend fun loadProduct(categoryId: String?, cursor: String?): List<Product>
    suspend fun loadProductsPage(searchTerm: String?, page: Int): List<Product>
    suspend fun loadOffers(searchTerm: String?, cursor: String?): List<Product>
    /**
     * Pages by both limit and page, beside the ids.
     */
    suspend fun loadProductsByIds(ids: List<String>, limit: Int, page: Int): List<Product>
    suspend fun loadStoreProducts(productId: String?): List<Product>
    /**
     * Arguments come in another order than fetchBasketPage's, so named arguments keep them from
     * being swapped.
     */
    suspend fun loadProductPage(sellerId: String?, cursor: String?, pageNum: Int, isOnSale: Boolean): PagedProducts
    suspend fun searchProductsAsync(categoryId: String?, sortQuery: String?, cursor: String?, filters: Map<String, String>?): PagedProducts
    suspend fun getSortedProductsAsync(categoryId: String?, sortKey: String?, reverse: Boolean, query: String?, cursor: String?): List<Product>
}
