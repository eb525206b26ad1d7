/*
 * Backs a swipeable wishlist screen. On creation it loads upsell products on the IO dispatcher
 * from the category id in the app config, flagging each one already in the wishlist. Only then
 * does it call observeBookmarks. loadWishlist later reads that same upsellProducts field when it
 * publishes Empty or Ready into uiState. Card callbacks turn gestures into one-shot WishlistEffect
 * events or bookmark changes: a swipe adds to the basket or asks for a variation, a settle opens
 * the product, a tap updates the bookmark and a dismiss offers restock notifications.
 */
package com.dorravex.presentation.wishlist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.basket4.BasketRepository
import app.cards.ui.CardInteractionListener
import app.plp.tasks.ProductViewMapper
import app.preferences.SingleLiveEvent
import app.product3.ProductState
import app.product3.VariationState
import app.venn.core.ReactiveSources
import core.AppConfig
import app.model.Category
import app.venn.core.WishlistRepository
import app.wishlist4.WishlistEffect
import app.wishlist4.WishlistState
import app.wishlist4.getAllWishlistItems
import app.wishlist4.observeBookmarks
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import products.ProductQuery
import products.ProductsService

class WishlistViewModel(
    val repository: WishlistRepository,
    private val basketRepository: BasketRepository,
    val productService: ProductsService,
    val productMapper: ProductViewMapper,
    private val dispatcherProvider: ReactiveSources,
    private val vennConfig: AppConfig,
) : ViewModel(), CardInteractionListener {

    val uiState: MutableStateFlow<WishlistState> = MutableStateFlow(WishlistState.Loading)
    /**
     * This is the same flow object as uiState under a second name, so a write to either is seen
     * through both.
     */
    val stateFlow: MutableStateFlow<WishlistState> = uiState

    private val mutableEvents: SingleLiveEvent<WishlistEffect> = SingleLiveEvent()
    /**
     * Exposes the same SingleLiveEvent that the card callbacks write to.
     */
    val eventsLiveData: SingleLiveEvent<WishlistEffect> = mutableEvents

    internal companion object {
        /**
         * Reads the items on the stateStream context, then publishes Empty when there are none and
         * Ready otherwise. Both states carry the current upsell products, so upsells show even on
         * an empty wishlist.
         */
        suspend fun loadWishlist(viewModel: WishlistViewModel) {
            val allWishlistSwipeableItems = withContext(viewModel.dispatcherProvider.stateStream) {
                viewModel.getAllWishlistItems()
            }
            if (allWishlistSwipeableItems.isEmpty()) {
                viewModel.uiState.value = WishlistState.Empty(viewModel.upsellProducts)
            } else {

                viewModel.uiState.value = WishlistState.Ready(allWishlistSwipeableItems, viewModel.upsellProducts)
            }
        }
    }

    /**
     * Stays empty until the upsell load in init finishes, and it is also left empty when no upsell
     * category is configured.
     */
    private var upsellProducts: List<ProductState> = emptyList()

    private var job: Job? = null

    init {
        viewModelScope.launch {
            // This block finishes before observeBookmarks is called, so the first published list
            // already has its upsell products.
            withContext(Dispatchers.IO) {
                val wishlistItems = repository.getAll()
                val upsellCategoryId = vennConfig.info.wishlistUpsellCategoryId
                if (upsellCategoryId == null) {
                    upsellProducts = emptyList()
                } else {
                    // The block takes the first non-null emission only and flattens the products
                    // of all its pages into one list.
                    val products = productService.observeFilterOptions(ProductQuery.Category(Category(id = upsellCategoryId)))
                        .filterNotNull()
                        .first().pages.flatMap { it.products }
                    upsellProducts = products.map { product ->
                        val isInWishlist = wishlistItems.any { it.productId == product.id }
                        productMapper.createProductViewState(product, isInWishlist)
                    }
                }
            }
            // Loads the list, then reloads it on every bookmark change.
            observeBookmarks()
        }
        repository.refreshWishlistKing()
    }

    override fun onCardSwiped(product: ProductState) {
        // If no product is found for this id, the swipe does nothing.
        val coreProduct = productService.getProductById(product.id)
        coreProduct?.let {
            // With more than one variation the user must choose one in a sheet. Otherwise the
            // product is added directly, using the cheapest available variation or an empty id
            // when there is none. A selling plan is passed only when the card's quantity is Known.
            if (it.variations.size > 1) {
                mutableEvents.value = WishlistEffect.DisplayVariationSelectionSheet(product.id)
            } else {
                val basketResult = basketRepository.requestAddProduct(
                    product = it,
                    variationId = it.cheapestAvailableVariation()?.variationId ?: "",
                    sellingPlanId = (product.basketQuantity as? VariationState.Known)?.sellingPlanId
                )
                // Unlike the other callbacks, this one sets the event with postValue, which hands
                // the value to the main thread instead of setting it on the spot.
                mutableEvents.postValue(WishlistEffect.AddToBasketResult(basketResult))
            }
        }
    }

    override fun onCardSettled(product: ProductState) {
        mutableEvents.value = WishlistEffect.GoToProduct(product.id)
    }

    override fun onCardTapped(product: ProductState) {
        // The screen shows Loading until some later write to uiState replaces it.
        uiState.value = WishlistState.Loading
        // The list shows a bookmark saved with no variation under an empty id (getAllWishlistItems).
        repository.setBookmark(product.id, (product.basketQuantity as? VariationState.Wishlist)?.variationId?.ifEmpty { null })
    }

    override fun onCardDismissed(product: ProductState) {
        mutableEvents.value = WishlistEffect.DisplayRestockNotificationSheet(product.id)
    }

    /**
     * Index changes are ignored.
     */
    override fun onCardIndexChanged(index: Int, product: ProductState) = Unit
}
