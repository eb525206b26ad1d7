/*
 * Drives a product detail screen by loading a product from the repository, mapping it into a
 * ProductState and publishing one ViewState that moves from Loading to Ready.
 * setVisibleProductById is the entry point. It picks a starting variation from the requested id,
 * from a product with a single variation, or from an unambiguous basket entry, then hands off to
 * buildInitialState, which reloads the product and starts the auction and review fetches. Later
 * selection methods replace the Ready state with a modified copy, and most of them cast state to
 * Ready, so they must only run after loading has finished.
 */
package com.dorravex.presentation.modular.product

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import auction.AuctionSummaryRepository
import app.basket4.BasketRepository
import app.venn.core.WishlistRepository
import app.venn.core.PriceFormatter
import app.venn.core.ReactiveSources
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.bookmarks2.BookmarksService
import app.plp.tasks.ProductViewMapper
import app.model.BasketItem
import product.Product
import product.ProductVariationConfig
import product.SellingPlan
import app.product3.ProductState
import app.product3.ProductVariationOption
import app.product3.ProductVariationState
import app.product3.VariationState
import products.ProductApi
import products.ProductRepository
import kotlinx.coroutines.rx2.awaitFirstOrNull
import presentation.product.state.AuctionState
import presentation.product.state.ViewState
import presentation.product.state.ProductViewState
import presentation.product.state.basketUpdateCoroutine
import presentation.product.state.fetchAuctionSummaryCoroutine
import presentation.product.state.getJudgeMeCoroutine
import presentation.product.state.removeOptionValueCoroutine
import presentation.product.state.unselectedVariationCoroutine

class ModularProductViewViewModel constructor(
        internal val productService: ProductRepository,
        internal val auctionService: AuctionSummaryRepository,
        internal val productLoader: PriceFormatter,
        internal val productStateMapper: ProductViewMapper,
        internal val bookmarkRepository: WishlistRepository,
        bookmarksService: BookmarksService?,
        internal val basketRepository: BasketRepository,
        internal val dispatcherProvider: ReactiveSources,
        internal val productEndpointV2: ProductApi
) : ViewModel() {

    // Unified state management
    val state = MutableStateFlow<ViewState>(ViewState.Loading)
    /**
     * Carries one-off results such as basket updates apart from state, so a new collector does not
     * receive earlier events.
     */
    internal val mutableEvents = MutableSharedFlow<ProductViewState>()
    /**
     * The mutable flow is exposed directly rather than as a read-only view, so outside code can
     * also emit into it.
     */
    val events = mutableEvents

    internal suspend fun buildInitialState(state: ProductState, selectValue: String?) {
        val availableVariationsList = state.variations
        // The chosen variation is the one matching selectValue, or the only variation when there
        // is exactly one. An unmatched id or several variations with no id leaves nothing selected
        // and selectedOptions empty.
        val initialSelection = if (selectValue != null) {
            availableVariationsList.firstOrNull { it.variationId == selectValue }
        } else if (availableVariationsList.size == 1) {
            availableVariationsList.single()
        } else {
            null
        }
        val recommendedList = initialSelection?.options ?: emptyList()

        // Ready is published before the reload and the fetches below, with the auction state
        // starting as Upcoming.
        this.state.value = ViewState.Ready(
                product = state,
                selectedOptions = recommendedList,
                variationsForSelectedOptions = availableVariationsList,
                selectedVariation = initialSelection,
                previouslySelectedVariation = null,
                userInput = false,
                auctionState = AuctionState.Upcoming,
                emptyList(),
                null
        )

        withContext(dispatcherProvider.stateStream) {
            // The cast relies on the Ready value set just above. Only product is replaced, so the
            // selection made here survives the reload, and a null result keeps the first state.
            getOverridenProductState(state.id)?.let { updatedState ->
                this@ModularProductViewViewModel.state.value =
                        (this@ModularProductViewViewModel.state.value as ViewState.Ready).copy(product = updatedState)
            }
        }
        // Both fetches receive the state passed in, not the reloaded product.
        fetchAuctionSummaryCoroutine(state)
        getJudgeMeCoroutine(state.productUrl, state.id)
    }

    /**
     * Resolution order is the explicit id, then a single variation, then the basket. Items (p, v1)
     * and (p, v1) resolve to v1, while (p, v1) and (p, v2) resolve to nothing. With no basket
     * items the list is discarded, because its distinct count is zero.
     */
    internal fun findMatchingOption(
            model: Product,
            modelChanged: String?
    ): ProductVariationConfig? {
        // A basket entry only counts when the product's basket items all share one variation
        val basketItem: BasketItem? =
                basketRepository.getBasketItems().filter { basketItem ->
                    basketItem.productId == model.id
                }.let { basketItems ->
                    if (basketItems.size == 1 || basketItems.distinctBy { it.variationId }.size == 1) {
                        basketItems
                    } else {
                        null
                    }
                }?.firstOrNull()
        val availableVariationsList = model.variations
        return if (modelChanged != null) {
            availableVariationsList.firstOrNull { it.variationId == modelChanged }
        } else if (availableVariationsList.size == 1) {
            availableVariationsList.single()
        } else if (basketItem != null) {
            availableVariationsList.firstOrNull { it.variationId == basketItem.variationId }
        } else {
            null
        }
    }

    /**
     * Builds the basket view of one variation. The quantity is summed over all basket lines for
     * this product and variation: lines (p, v1, 2), (p, v1, 3) and (p, v2, 1) give 5 for v1. The
     * note comes from the last matching line, because each match overwrites it. An id absent from
     * the product gives an empty name, and a null id gives UnknownVariation.
     */
    internal fun buildVariantSelection(
            product: Product,
            selectedVariationId: String?
    ): VariationState {
        return when {
            selectedVariationId != null -> {
                val basketItems = basketRepository.getBasketItems()
                val quantity = basketItems
                        .map { item ->
                            if (item.productId == product.id && item.variationId == selectedVariationId) {
                                item.quantity
                            } else {
                                0
                            }
                        }
                        .sum()

                var note: String? = null
                basketItems.forEach { item ->
                    if (item.productId == product.id && item.variationId == selectedVariationId) {
                        note = item.note
                    }
                }

                val variationName =
                        product.variations.firstOrNull { it.variationId == selectedVariationId }?.variationName
                                ?: ""
                VariationState.Known(quantity, selectedVariationId, variationName, note, null)
            }
            else -> {
                VariationState.UnknownVariation
            }
        }
    }

    /**
     * Returns null when the repository completes without emitting. The basket quantity uses the
     * variation currently selected in state, or UnknownVariation before any Ready state exists.
     */
    internal suspend fun getOverridenProductState(productId: String): ProductState? {
        val apiProduct: Product? =
                withContext(dispatcherProvider.stateStream) {
                    productService.observeProduct(productId).awaitFirstOrNull()
                }

        val productModel = apiProduct ?: return null

        // The wishlist flag and basket quantity are read fresh on each call, so they reflect
        // changes made since the first load.
        return productStateMapper.createProductViewState(
                product = productModel,
                isInWishlist = bookmarkRepository.isBookmarked(productModel.id),
                basketQuantity = buildVariantSelection(productModel, (state.value as? ViewState.Ready)?.selectedVariation?.variationId)
        )
    }

    /**
     * A variation is kept only if every requested option name exists on it with the same value. An
     * empty request keeps all variations, and a variation lacking a requested name is dropped.
     */
    fun filterVariationsBySelection(option: List<ProductVariationOption>): List<ProductVariationState> {
        val readyState = state.value as ViewState.Ready

        return readyState.product.variations.filter { variation ->
            option.all { recommendedRequest ->
                val variationOption = variation.options.firstOrNull { it.name == recommendedRequest.name }
                variationOption?.value == recommendedRequest.value
            }
        }
    }

    fun selectSellingPlan(sellingPlan: SellingPlan?) {
        // The state is captured before launching. The coroutine writes a copy of that snapshot,
        // and with no selected variation the plan is discarded.
        val readyState = state.value as ViewState.Ready
        viewModelScope.launch {
            state.value = readyState.copy(
                    selectedVariation = readyState.selectedVariation?.copy(
                            selectedSellingPlan = sellingPlan
                    )
            )
        }
    }

    fun setVisibleProductById(productId: String, optionId: String?) {
        viewModelScope.launch {
            val product: Product? =
                    withContext(dispatcherProvider.stateStream) { productService.observeProduct(productId).awaitFirstOrNull() }

            // When the repository emits nothing, state stays at its previous value, for example
            // Loading.
            product?.let {
                val selectedVariation =
                        findMatchingOption(
                                it,
                                optionId
                        )

                val productState = productStateMapper.createProductViewState(
                        it, bookmarkRepository.isBookmarked(it.id),
                        buildVariantSelection(it, selectedVariation?.variationId)
                )

                // Only the id is passed on; buildInitialState resolves it again against the mapped
                // state's variations.
                val valueTitle = selectedVariation?.variationId
                buildInitialState(
                        productState,
                        valueTitle
                )
            }
        }
    }

    /**
     * Narrows the candidates to just this variation and remembers the replaced selection in
     * previouslySelectedVariation. The change is flagged as user input, which the initial build
     * does not do.
     */
    fun updateSelectedVariation(variation: ProductVariationState) {
        val readyState = state.value as ViewState.Ready

        viewModelScope.launch {
            state.value = readyState.copy(
                    selectedOptions = variation.options,
                    variationsForSelectedOptions = listOf(variation),
                    selectedVariation = variation,
                    previouslySelectedVariation = readyState.selectedVariation,
                    userInput = true
            )
        }
    }

    fun updateSelectedVariationOption(recommendedRequest: ProductVariationOption) {
        val readyState = state.value as ViewState.Ready
        val readyStateCopy = readyState.selectedOptions.toMutableList()

        // Selecting an already selected option deselects it; otherwise it replaces the option with the same name
        val isCurrentlySelected = readyState.selectedOptions.any { it == recommendedRequest }
        // Example: with Color=Red and Size=M selected, choosing Size=L gives Color=Red and Size=L,
        // while choosing Color=Red again leaves only Size=M. The list is rebuilt, not mutated in
        // place, so the original selectedOptions stays untouched.
        val newOptions = if (isCurrentlySelected) {
            readyStateCopy.filter { it != recommendedRequest }
        } else {
            readyStateCopy.filter { it.name != recommendedRequest.name } + recommendedRequest
        }

        val quantity: List<ProductVariationState> =
                filterVariationsBySelection(newOptions)

        viewModelScope.launch {
            state.value = readyState.copy(
                    selectedOptions = newOptions,
                    variationsForSelectedOptions = quantity,
                    selectedVariation = if (quantity.size == 1) quantity.first() else null
            )
        }
    }

    /**
     * Null clears the chosen amount. If no variation is selected, the copy keeps selectedVariation
     * null and the amount is dropped.
     */
    fun updateSubscriptionSelectorAmount(quantity: Int?) {
        val readyState = state.value as ViewState.Ready

        viewModelScope.launch {
            state.value = readyState.copy(
                    selectedVariation = readyState.selectedVariation?.copy(
                            selectedQuantity = quantity
                    )
            )
        }
    }

    fun dispatchSubscriptionAmount(quantity: Int? = null) {
        viewModelScope.launch {
            // Unlike the other methods, the state is read inside the coroutine, so it reflects any
            // writes launched earlier. A missing selection passes a null variation id.
            val readyState = state.value as ViewState.Ready
            // basketUpdateCoroutine emits BasketUpdated once the line is added; with no replay or
            // buffer, emit waits for current collectors and is lost when there are none.
            basketUpdateCoroutine(this@ModularProductViewViewModel, readyState.selectedVariation?.variationId, quantity)
        }
    }

    /**
     * Delegates with the given state and this view model, leaving the reset logic to
     * unselectedVariationCoroutine.
     */
    fun deselectVariation(readyState: ViewState.Ready) = unselectedVariationCoroutine(readyState, this)

    /**
     * Passes the caller-supplied variations, state and options through unchanged. Computing the
     * reduced lists is left to the caller.
     */
    fun removeOptionValue(
            updatedVariations: List<ProductVariationState>,
            currentState: ViewState.Ready,
            updatedOptions: List<ProductVariationOption>
    ) = removeOptionValueCoroutine(updatedVariations, currentState, updatedOptions)
}
