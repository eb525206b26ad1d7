package com.dorravex.presentation.orders.products

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.venn.core.WishlistRepository as BasketVariantHandler
import bookmarktypes.BookmarkRepositoryType
import catalog.Category
import domain.categories.CategoriesService
import app.venn.core.AppSettings
import app.venn.core.ReactiveSources
import app.venn.core.VennConfig
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.rx3.asFlow
import app.callback2.ResultCallback
import products.ProductQuery
import products.ProductsService
import app.orders.products.ProductsFromOrdersState

class ProductsFromOrdersViewModel(
    private val ordersProductsRepository: ResultCallback,
    private val vennSharedPreferences: AppSettings,
    private val vennConfig: VennConfig,
    private val bookmarkRepositoryType: BookmarkRepositoryType,
    private val productsService: ProductsService,
    private val bookmarkRepository: BasketVariantHandler,
    categoriesService: CategoriesService,
    private val dispatcherProvider: ReactiveSources
) : ViewModel() {

    private val _events: MutableSharedFlow<Any> =
        MutableSharedFlow()

    val events: SharedFlow<Any> = _events

    private val _uiState: MutableStateFlow<ProductsFromOrdersState> =
        MutableStateFlow(ProductsFromOrdersState.Loading)

    val uiState: StateFlow<ProductsFromOrdersState> = _uiState

    init {
        // A missing config or id still triggers getCategory, with an empty id.
        val recommendedCategoryId = vennConfig.getInfo().productsFromOrders?.recommendedCategoryId ?: ""
        // flatMapLatest cancels the previous category's combination when a new category arrives.
        // flowOn moves everything above it, including the state writes in onEach, onto the
        // state-stream dispatcher.
        categoriesService.getCategory(recommendedCategoryId).asFlow()
            .flatMapLatest { category -> getProductsFromOrders(category) }
            .map { (products, bookmarks, purchasedProducts) ->
                ProductsFromOrdersState.Success(products, bookmarks, purchasedProducts)
            }
            .onStart<ProductsFromOrdersState> { emit(ProductsFromOrdersState.Loading) }
            .onEach { _uiState.value = it }
            .flowOn(dispatcherProvider.getStateStream())
            .launchIn(viewModelScope)
    }

    // Combines the category's products, the bookmarks and the products the user has purchased
    private suspend fun getProductsFromOrders(category: Category) = run {
        // Read once per category. A later token change is only picked up when a new category is
        // emitted.
        val authToken = vennSharedPreferences.getAuthToken()
        val purchasesTag = vennConfig.getInfo().productsFromOrders?.purchasesTag
        val purchasedProducts = if (purchasesTag == null) {
            emptyFlow()
        } else {
            // The purchases call runs here, when the flow is built, not when it is collected. Its
            // result becomes a single-value flow.
            flowOf(ordersProductsRepository.getPurchasedProducts(authToken = authToken, purchasesTag = purchasesTag))
        }
        val products = productsService.getProducts(ProductQuery.ByCategory(category))
        val bookmarks = bookmarkRepository.getBookmarks().asFlow()
            .onStart { emit(emptyList()) }
        // combine emits only once every source has produced a value. After that it emits again
        // whenever any source changes.
        combine(products, bookmarks, purchasedProducts) { products, bookmarks, purchasedProducts ->
            Triple(products, bookmarks, purchasedProducts)
        }
    }
}
