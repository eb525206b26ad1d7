/*
 * Shows products tied to the customer's orders. At construction it turns the configured
 * recommended category's Rx source into a Flow and passes it to observeRecommendedProducts.
 * prepareProductsFlow pairs a category's products with the purchased products and re-emits on
 * bookmark changes. Screen state starts at Loading, and one-off actions go through a SharedFlow.
 */
package com.dorravex.presentation.orders.products

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.venn.core.WishlistRepository as BasketVariantHandler
import app.orders.OrdersProductMapper
import app.orders.products.ProductAction
import app.orders.products.observeRecommendedProducts
import app.model.Bookmark
import app.model.Category
import domain.categories.CategoriesService
import app.venn.core.AppSettings
import app.venn.core.ReactiveSources
import app.venn.core.VennConfig
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.rx2.asFlow
import product.Product
import app.callback2.OrdersProductsRepository
import products.ProductQuery
import products.ProductsService
import app.orders.products.ProductsFromOrdersState

class ProductsFromOrdersViewModel(
    private val ordersProductsRepository: OrdersProductsRepository,
    private val vennSharedPreferences: AppSettings,
    internal val vennConfig: VennConfig,
    internal val productsFromOrdersMapper: OrdersProductMapper,
    private val productsService: ProductsService,
    internal val bookmarkRepository: BasketVariantHandler,
    categoriesService: CategoriesService,
    private val dispatcherProvider: ReactiveSources
) : ViewModel() {

    /**
     * This flow has no replay, so an action emitted while nothing collects is lost.
     */
    internal val productsChannel: MutableSharedFlow<ProductAction> =
        MutableSharedFlow()

    val events: SharedFlow<ProductAction> = productsChannel

    internal val stateFlow: MutableStateFlow<ProductsFromOrdersState> =
        MutableStateFlow(ProductsFromOrdersState.Loading)

    val state: StateFlow<ProductsFromOrdersState> = stateFlow

    init {
        val recommendedCategoryId = vennConfig.info.productsFromOrders?.recommendedCategoryId ?: ""
        observeRecommendedProducts(categoriesService.getCategory(recommendedCategoryId).asFlow())
    }

    // Pairs the category's products with the products the user has purchased
    internal suspend fun prepareProductsFlow(category: Category): Flow<Pair<List<Product>, List<Product>>> = run {
        // The purchases are looked up by the signed-in customer's email, which is what the
        // endpoint takes.
        val email = vennSharedPreferences.paymentMethod?.email ?: ""
        val purchasesTag = vennConfig.info.productsFromOrders?.purchasesTag
        // Without a purchasesTag the purchased stream never emits. combine needs a value from
        // every source, so the whole flow then yields no pairs at all.
        val purchasedProducts = if (purchasesTag == null) {
            emptyFlow()
        } else {
            // The lookup runs when prepareProductsFlow is called, not when the flow is collected.
            // Its single result becomes a one-value flow, so purchases do not refresh afterwards.
            flowOf(ordersProductsRepository.getProductsFromOrders(email, purchasesTag))
        }
        // Null options or null pages give an empty list. Otherwise the products of every page are
        // joined in page order.
        val products = productsService.observeFilterOptions(ProductQuery.Category(category))
            .map { options -> options?.pages?.flatMap { it.products } ?: emptyList() }
        // Each saved or removed product maps the cards again, so their hearts follow the wishlist.
        val bookmarks = bookmarkRepository.observeBookmarks().asFlow().onStart { emit(Bookmark()) }
        // The bookmark value itself is ignored. The empty Bookmark emitted on start lets the first
        // pair appear before the repository reports anything.
        combine(products, bookmarks, purchasedProducts) { products, _, purchasedProducts ->
            Pair(products, purchasedProducts)
        }
    }
}
