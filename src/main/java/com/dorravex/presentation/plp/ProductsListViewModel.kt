/*
 * Holds the product list screen's state, one-off actions, paging counter, pending filter and
 * starting layout. The shared values are internal so other code in the module can read and change
 * them. load records the requested orientation and then starts observePages for the request in
 * viewModelScope.
 */
package com.dorravex.presentation.plp

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.basket4.BasketRepository
import app.venn.core.WishlistRepository as BasketVariantHandler
import core.AppConfig
import app.venn.core.ReactiveSources
import app.preferences.SingleLiveEvent
import app.filters.FilterRepository
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import app.productgrid.ProductListOrientation
import productlist.ProductListAction
import productlist.ProductListState
import products.ProductQuery
import products.ProductRepository
import products.ProductsService
import app.plp.tasks.ProductViewMapper
import app.plp.tasks.ProductsListDataAggregator
import app.plp.tasks.ProductsListRequest
import app.plp.tasks.observePages

class ProductsListViewModel internal constructor(
    internal val vennConfig: AppConfig,
    internal val productListRepository: ProductsListDataAggregator,
    internal val productsService: ProductsService,
    internal val productService: ProductRepository,
    internal val productStateMapper: ProductViewMapper,
    internal val basketRepository: BasketRepository,
    internal val bookmarkRepository: BasketVariantHandler,
    internal val filterOptionsService: FilterRepository,
    internal val dispatcherProvider: ReactiveSources
) : ViewModel() {

    /**
     * Given ProductListState.Empty in init, so an observer that subscribes before anything has
     * loaded still receives a value at once.
     */
    internal val mutableState = MutableLiveData<ProductListState>()
    val state: LiveData<ProductListState>
        get() = mutableState

    /**
     * SingleLiveEvent carries one-off actions, kept apart from the lasting state in mutableState.
     */
    internal val events = SingleLiveEvent<ProductListAction>()
    val eventFlow: SingleLiveEvent<ProductListAction>
        get() = events

    /**
     * Starts at 0 for each new ViewModel.
     */
    var currentPage = 0

    /**
     * Null means no filter query is waiting; AtomicReference allows the value to be read and
     * swapped from different threads.
     */
    internal val pendingFilter = AtomicReference<ProductQuery?>(null)
    /**
     * A kotlinx Mutex, despite the name; code that locks it runs one holder at a time.
     */
    internal val coroutineScope = Mutex()

    /** The layout the list starts in, until the user switches it. */
    internal var initialOrientation = ProductListOrientation.GRID

    init {
        mutableState.value = ProductListState.Empty
    }

    fun load(request: ProductsListRequest, orientation: ProductListOrientation) {
        // Set before the coroutine is launched, so the value is already in place when observePages
        // starts.
        initialOrientation = orientation
        // The coroutine runs in viewModelScope and is cancelled when the ViewModel is cleared.
        viewModelScope.launch { observePages(request) }
    }

}
