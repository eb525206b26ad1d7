/*
 * Loads the products of the configured occasions category and publishes them in a Compose state as
 * a Ready recommendation state, with each product flagged by whether it is in the wishlist. After
 * the first load, each bookmark change re-reads the wishlist and rebuilds the occasion list and
 * any recommendation lists already in the state. Per-occasion recommendations arrive through
 * updateRecommendations, which merges them into the Ready state.
 */
package com.dorravex.android.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import domain.categories.CategoriesService
import app.calendar.PopulateProductListsCoroutine
import app.calendar.RecommendationState
import app.venn.core.VennConfig
import app.subscription.VennEndpointClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import io.reactivex.android.schedulers.AndroidSchedulers
import app.plp.tasks.ProductViewMapper
import product.Product
import app.product3.ProductState
import io.reactivex.schedulers.Schedulers
import app.venn.core.WishlistRepository as BasketVariantHandler

class OccasionsViewModel(
    private val vennConfig: VennConfig,
    categoriesService: CategoriesService,
    val productRepository: VennEndpointClient,
    val wishlistRepository: BasketVariantHandler,
    val productStateMapper: ProductViewMapper
) : ViewModel() {

    /**
     * Starts as Initial and turns Ready only after the first occasion load succeeds.
     */
    val uiState: MutableState<RecommendationState> = mutableStateOf(RecommendationState.Initial)

    var occasions: List<Product> = emptyList()
    // Recommendations per occasion id
    private val recommendationsMap = HashMap<String, ArrayList<List<ProductState>>>()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            // With no occasions category configured, the coroutine ends here, so uiState stays
            // Initial and bookmarks are never observed.
            val occasionsCategoryID = vennConfig.info.occasionsCategoryId ?: return@launch
            occasions = productRepository.searchProductsAsync(occasionsCategoryID, "RECOMMENDED", "", mapOf()).products
            val bookmarks = wishlistRepository.getAll()
            // Example: with bookmark productIds {"a"} and occasions "a" and "b", the states get
            // isInWishlist true and false.
            uiState.value = RecommendationState.Ready(
                occasions.map {
                    productStateMapper.createProductViewState(
                        it,
                        isInWishlist = bookmarks.any { bookmark -> bookmark.productId == it.id })
                }
            )

            // The value of each emission is ignored and the full list is re-read below; conflate
            // and collectLatest drop or cancel stale refreshes so the newest change wins.
            wishlistRepository.observeBookmarks()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .asFlow()
                .conflate()
                .collectLatest {
                    val updatedBookmarks = wishlistRepository.getAll()
                    val products: List<ProductState> = occasions.map {
                        productStateMapper.createProductViewState(
                            product = it,
                            isInWishlist = updatedBookmarks.any { bookmark -> bookmark.productId == it.id }
                        )
                    }
                    // Rebuild the wishlist state of the recommendations as well
                    val currentState = uiState.value
                    // Recommendation lists are rebuilt only if the state is already Ready;
                    // otherwise the new Ready state holds just the occasions.
                    if(currentState is RecommendationState.Ready){
                        // Lists keep their order, but a ProductState without a product is dropped,
                        // and the flag is matched on the ProductState's id.
                        val recommendationsMap = currentState.recommendationsMap.mapValues { entry ->
                            entry.value.map { productsList ->
                                productsList.mapNotNull { productState ->
                                    productState.product?.let { product ->
                                        productStateMapper.createProductViewState(
                                            product = product,
                                            isInWishlist = updatedBookmarks.any { bookmark -> bookmark.productId == productState.id }
                                        )
                                    }
                                }
                            }
                        }
                        // The rebuilt map goes only into uiState; the private recommendationsMap
                        // keeps its earlier states.
                        uiState.value = RecommendationState.Ready(products, recommendationsMap)
                    } else {
                        uiState.value = RecommendationState.Ready(products)
                    }
                }
        }
    }

    /** Loads the recommendations of [productState]'s looks (PopulateProductListsCoroutine). */
    fun setRecommendations(productState: ProductState) {
        viewModelScope.launch(Dispatchers.IO) { PopulateProductListsCoroutine(productState, this@OccasionsViewModel)() }
    }

    fun updateRecommendations(id: String, recommendations: ArrayList<List<ProductState>>) {
        // A repeated id replaces its earlier lists. The entry is stored even when uiState isn't
        // Ready, but it is published only by a later call made while uiState is Ready.
        recommendationsMap[id] = recommendations
        (uiState.value as? RecommendationState.Ready)?.let {
            uiState.value = RecommendationState.Ready(it.products, recommendationsMap)
        }
    }
}
