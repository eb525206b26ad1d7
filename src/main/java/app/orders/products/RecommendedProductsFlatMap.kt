package app.orders.products

import androidx.lifecycle.viewModelScope
import app.model.Category
import com.dorravex.presentation.orders.products.ProductsFromOrdersViewModel
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

@OptIn(ExperimentalCoroutinesApi::class)
internal fun ProductsFromOrdersViewModel.observeRecommendedProducts(parentOrderCategories: Flow<Category>) {
    // flatMapLatest cancels the previous category's product flow when a new category arrives, so
    // only the latest category produces states.
    RecommendedProductsFlow(
        upstream = parentOrderCategories.flatMapLatest { parentOrderCategory -> prepareProductsFlow(parentOrderCategory) },
        viewModel = this,
    )
        .onStart { emitLoadingState() }
        .onEach { state -> updateState(state) }
        .launchIn(viewModelScope)
}
