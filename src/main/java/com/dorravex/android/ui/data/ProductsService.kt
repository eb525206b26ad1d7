/*
 * Caches products fetched through VennEndpoint and serves them from those caches before or instead
 * of the network. Products from list, category and search responses go into partialProducts.
 * Single-product, handle and polling fetches go into fullProducts, and cache lookups prefer the
 * full entry. Single-item fetches, all-cached id lists and first search pages emit the cached
 * value first and then the network result, with distinctUntilChanged dropping a network result
 * equal to the cached one. Category pages come only from cache once fetched, and clearCache resets
 * every map.
 */
package com.dorravex.android.ui.data

import com.dorravex.android.model.Product
import com.dorravex.android.network.VennEndpoint
import com.dorravex.android.ui.common.logic.getHandle
import io.reactivex.Observable
import timber.log.Timber
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Singleton scope means every injected caller shares these caches.
 */
@Singleton
class ProductsService @Inject constructor(private val vennEndpoint: VennEndpoint) {

    /**
     * Keyed by product id and written by cacheProducts and by every list, category and search
     * fetch.
     */
    private var partialProducts = ConcurrentHashMap<String, Product>()
    /**
     * Keyed by product id and written by single-product, handle, handles and polling fetches;
     * lookups read it before partialProducts.
     */
    private var fullProducts = ConcurrentHashMap<String, Product>()
    /**
     * First page of each search term, written when page 0 or a null cursor is requested.
     */
    private var searchProductFirstPages = ConcurrentHashMap<String, List<Product>>()
    /**
     * Keyed by category id concatenated with a page number or cursor, so "shoes" with page 2 gives
     * the key "shoes2".
     */
    private val categoryProductPages = HashMap<String, List<Product>>()

    /**
     * When both maps hold the id, the full entry wins.
     */
    fun getProductFromCache(productId: String): Product? {
        return fullProducts[productId] ?: partialProducts[productId]
    }

    /**
     * Scans every cached value and compares its getHandle result, searching the full cache before
     * the partial one.
     */
    fun getProductFromCacheByHandle(productHandle: String): Product? {
        return fullProducts.values.firstOrNull { getHandle(it) == productHandle }
            ?: partialProducts.values.firstOrNull { getHandle(it) == productHandle }
    }

    /**
     * Cache the provided list of products for future requests
     * */
    fun cacheProducts(productsToCache: List<Product>) {
        // Overwrites any earlier partial entry with the same id and leaves fullProducts untouched.
        productsToCache.forEach {
            partialProducts[it.id] = it
        }
    }

    fun fetchProduct(productId: String): Observable<Product> {
        // Each network result is stored under the requested id, not under the id of the returned
        // product.
        var obs = vennEndpoint.product(productId)
            .doOnNext { fullProducts[productId] = it }

        // A full entry is preferred as the starting value, and a partial entry is used only when
        // no full entry exists.
        if (fullProducts.containsKey(productId)) {
            obs = obs.startWith(fullProducts[productId]).distinctUntilChanged()
        } else if (partialProducts.containsKey(productId)) {
            obs = obs.startWith(partialProducts[productId]).distinctUntilChanged()
        }

        return obs
    }

    fun fetchProductByHandle(productHandle: String): Observable<Product> {
        val cache = getProductFromCacheByHandle(productHandle)

        // Unlike fetchProduct, this stores the result under the returned product's id, because
        // only the handle is known beforehand.
        var obs = vennEndpoint.productByHandle(productHandle).doOnNext {
            fullProducts[it.id] = it
        }

        if (cache != null) {
            obs = obs.startWith(cache).distinctUntilChanged()
        }

        return obs
    }

    fun fetchProducts(ids: List<String>): Observable<List<Product>> {
        // Collects the cached partial products in the order of ids; a size below ids.size means at
        // least one id is missing.
        val partialProductIds = ids.mapNotNull { partialProducts[it] }

        // The cached list is emitted first only when every id is cached; otherwise callers get
        // only the network result.
        return if (partialProductIds.size != ids.size) {
            fetchProductsPages(ids)
        } else {
            fetchProductsPages(ids).startWith(partialProductIds.toList()).distinctUntilChanged()
        }
    }

    private fun fetchProductsPages(ids: List<String>): Observable<List<Product>> {
        // Returns one empty list without making a request.
        if (ids.isEmpty()) {
            return Observable.just(emptyList())
        }
        // Integer division plus one, so 25 ids give 25 / 20 + 1 = 2 pages, requested as pages 1
        // and 2.
        val pagesCount = (ids.size / PAGE_SIZE) + 1
        val requests = mutableListOf<Observable<List<Product>>>()

        for (i in 1..pagesCount) {
            Timber.d("Adding page $i to requests")
            // Every request passes the whole id list together with the page size and page number.
            requests.add(vennEndpoint.products(ids, PAGE_SIZE, i))
        }

        // combineLatest emits only after every page has emitted at least once, then joins the
        // pages in request order; a later emission from any page re-emits the joined list.
        return Observable.combineLatest(requests) { retrievedProducts ->
            val products = mutableListOf<Product>()
            retrievedProducts.forEach {
                @Suppress("UNCHECKED_CAST")
                products.addAll(it as List<Product>)
            }
            return@combineLatest products
        }.map { it.toList() }.doOnNext { products ->
            products.forEach {
                partialProducts[it.id] = it
            }
        }
    }

    fun fetchProductsByCategory(categoryId: String, pageNumber: Int): Observable<List<Product>> {
        // A cached page is returned without a request, so it is not refreshed until clearCache
        // runs.
        val cachedPage = categoryProductPages[categoryId + pageNumber]

        return if (cachedPage != null) {
            Observable.just(cachedPage)
        } else {
            vennEndpoint.productsByCategory(categoryId, PAGE_SIZE, pageNumber)
                .doOnNext {
                    categoryProductPages[categoryId + pageNumber] = it
                    it.forEach { product ->
                        partialProducts[product.id] = product
                    }
                }
        }
    }

    fun fetchProductsByCategory(categoryId: String, cursor: String?): Observable<List<Product>> {
        // A null cursor gives the category id followed by "null" as the key.
        val cacheKey = categoryId + cursor
        val cachedPage = categoryProductPages[cacheKey]

        return if (cachedPage != null) {
            Observable.just(cachedPage)
        } else {
            vennEndpoint.productsByCategory(categoryId, PAGE_SIZE, cursor)
                .doOnNext {
                    categoryProductPages[cacheKey] = it
                    it.forEach { product ->
                        partialProducts[product.id] = product
                    }
                }
        }
    }

    fun getProductsBySearchTerm(searchTerm: String, page: Int): Observable<List<Product>> {
        val firstPage = searchProductFirstPages[searchTerm]

        // This always goes to the network; no cached page is emitted first.
        return fetchProductsBySearchTerm(searchTerm, page)
    }

    private fun fetchProductsBySearchTerm(searchTerm: String, pageNumber: Int): Observable<List<Product>> {
        return vennEndpoint
            .productsBySearchTerm(searchTerm, PAGE_SIZE, pageNumber)
            .doOnNext { list ->
                if (pageNumber == 0) {
                    // Only page 0 is kept as the first page of the term.
                    searchProductFirstPages[searchTerm] = list
                }

                list.forEach {
                    partialProducts[it.id] = it
                }
            }
    }

    fun getProductsBySearchTermV2(searchTerm: String, cursor: String?): Observable<List<Product>> {
        val firstPage = searchProductFirstPages[searchTerm]

        // The cached first page is emitted ahead of the network result only when the request has a
        // null cursor.
        return if (cursor == null && firstPage != null) {
            fetchProductsBySearchTermV2(searchTerm, cursor)
                .startWith(firstPage)
                .distinctUntilChanged()
        } else {
            fetchProductsBySearchTermV2(searchTerm, cursor)
        }
    }

    private fun fetchProductsBySearchTermV2(searchTerm: String, cursor: String?): Observable<List<Product>> {
        return vennEndpoint
            .productsBySearchTermV2(searchTerm, PAGE_SIZE, cursor)
            .doOnNext { list ->
                if (cursor == null) {
                    searchProductFirstPages[searchTerm] = list
                }

                list.forEach {
                    partialProducts[it.id] = it
                }
            }
    }

    fun fetchProductsByHandles(handles: List<String>): Observable<List<Product>> {
        // All products fetched so far with a handle that we care about
        val cachedProducts = fullProducts.filter {
            // Counts the full-cache products whose handle is among the requested handles; the
            // partial cache is not consulted.
            handles.contains(getHandle(it.value))
        }

        // Matching counts skip the network entirely.
        val obs = if (cachedProducts.size == handles.size) {
            // We have all the products we need in our cache
            Timber.d("Found all of handle products in cache...")
            Observable.just(cachedProducts.values.toList())
        } else {
            Timber.d("Fetching handle products from server...")
            vennEndpoint.productsByHandles(handles).doOnNext { products ->
                products.forEach {
                    fullProducts[it.id] = it
                }
            }
        }

        // Reorders the results to follow handles and drops any handle with no matching product,
        // logging an error for each one.
        return obs.map { products ->
            handles.mapNotNull { handle ->
                products.find { getHandle(it) == handle } ?: run {
                    Timber.e(RuntimeException("could not find product by handle"))
                    null
                }
            }.toList()
        }
    }

    /**
     * Requests the product with [productId] every second, caching each result
     */
    fun pollForProduct(productId: String): Observable<Product> {
        // flatMap issues one request per one-second tick, so slow responses can overlap; retry(5)
        // resubscribes after up to five errors, which restarts the interval, and passes on the
        // sixth error.
        return Observable.interval(1, TimeUnit.SECONDS)
            .flatMap {
                vennEndpoint.product(productId)
                    .doOnNext { fullProducts[productId] = it }
            }
            .retry(5)
            .distinctUntilChanged()
    }

    /**
     * Any Observable built before this call keeps writing into the old var maps, because its
     * doOnNext captured those map instances.
     */
    fun clearCache() {
        // The var maps are replaced rather than cleared; categoryProductPages is a val and is cleared.
        partialProducts = ConcurrentHashMap()
        fullProducts = ConcurrentHashMap()
        searchProductFirstPages = ConcurrentHashMap()
        categoryProductPages.clear()
    }

    companion object {
        /**
         * Page size for every paged endpoint call in this class.
         */
        const val PAGE_SIZE = 20
    }
}
