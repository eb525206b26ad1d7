package com.dorravex.presentation.plp

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.basket4.BasketRepository
import app.venn.core.WishlistRepository as BasketVariantHandler
import core.AppConfig
import app.venn.core.ReactiveSources
import app.preferences.SingleLiveEvent
import app.filters.FilterRepository
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.sync.Mutex
import productlist.ProductListAction
import productlist.ProductListState
import products.ProductQuery
import products.ProductRepository
import products.ProductsService
import app.plp.tasks.ProductViewMapper
import app.plp.tasks.ProductsListDataAggregator

class ProductsListViewModel internal constructor(
    private val vennConfig: AppConfig,
    private val productListRepository: ProductsListDataAggregator,
    private val productsService: ProductsService,
    private val productService: ProductRepository,
    private val productStateMapper: ProductViewMapper,
    private val basketRepository: BasketRepository,
    private val bookmarkRepository: BasketVariantHandler,
    private val filterOptionsService: FilterRepository,
    private val dispatcherProvider: ReactiveSources
) : ViewModel() {

    /**
     * The value is set directly in init, so the view model must be built on the main thread, and
     * observers receive Empty at once.
     */
    private val mutableState = MutableLiveData<ProductListState>()
    val state: LiveData<ProductListState>
        get() = mutableState

    private val events = SingleLiveEvent<ProductListAction>()
    val eventFlow: SingleLiveEvent<ProductListAction>
        get() = events

    /**
     * Pages count from zero, and any caller can change this.
     */
    var currentPage = 0

    /**
     * Null means no filter is waiting.
     */
    private val pendingFilter = AtomicReference<ProductQuery?>(null)
    /**
     * A kotlinx Mutex is not reentrant: a holder that locks it again suspends forever.
     */
    private val coroutineScope = Mutex()

    init {
        mutableState.value = ProductListState.Empty
    }

}
