package com.dorravex.presentation.modular.product

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import auction.AuctionSummaryRepository
import app.basket4.BasketRepository
import bookmarks.BasketVariantHandler
import core.BaseModuleView
import app.venn.core.ReactiveSources
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.plp.tasks.BookmarksService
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
import app.auth.e

class ModularProductViewViewModel constructor(
        private val productService: ProductRepository,
        private val auctionService: AuctionSummaryRepository,
        private val baseModuleView: BaseModuleView?,
        private val productStateMapper: ProductViewMapper,
        private val bookmarkRepository: BasketVariantHandler,
        bookmarksService: BookmarksService?,
        private val basketRepository: BasketRepository,
        private val dispatcherProvider: ReactiveSources,
        private val productEndpointV2: ProductApi
) : ViewModel() {

    // Unified state management
    val uiState = MutableStateFlow<ModularProductViewState>(ModularProductViewState.Loading)
    private val mutableEvents = MutableSharedFlow<Unit>()
    val events = mutableEvents

    /**
     * The selection id wins, then a lone variation, else nothing is selected; the state starts as
     * Ready with no explicit choice and an upcoming auction.
     */
    private suspend fun applyProductState(state: ProductState, selectValue: String?) {
        val availableVariationsList = state.variations
        val initialSelection = if (selectValue != null) {
            availableVariationsList.firstOrNull { it.variationId == selectValue }
        } else if (availableVariationsList.size == 1) {
            availableVariationsList.single()
        } else {
            null
        }
        val recommendedList = initialSelection?.options ?: emptyList()

        uiState.value = ModularProductViewState.Ready(
                product = state,
                selectedOptions = recommendedList,
                variationsForSelectedOptions = availableVariationsList,
                selectedVariation = initialSelection,
                previousSelectedVariation = null,
                isVariationSelected = false,
                auctionState = AuctionState.Upcoming,
                emptyList(),
                null
        )

        withContext(dispatcherProvider.getStateStream()) {
            // This cast relies on the Ready state set just above, so it throws if another write
            // has replaced it meanwhile.
            getOverridenProductState(state.id)?.let { updatedState ->
                uiState.value = (uiState.value as ModularProductViewState.Ready).copy(product = updatedState)
            }
        }
        withContext(dispatcherProvider.getStateStream()) {
            auctionService.refreshAuction(state.handle, state.id)
        }
        // Launched separately so the loaded callback never delays this function's return.
        viewModelScope.launch {
            baseModuleView?.onProductLoaded(state)
        }
    }

    private fun findMatchingOption(
            model: Product,
            modelChanged: String?
    ): ProductVariationConfig? {
        // A basket entry only counts when the product's basket items all share one variation
        val basketItem: BasketItem? =
                basketRepository.getBasketItems().filter { basketItem ->
                    basketItem.productId == model.id
                }.let { basketItems ->
                    if (basketItems.size == 1 || basketItems.distinctBy { it.variationId }.size == 1) {
                        // Keep the list when there is one line, or when several lines all share
                        // one variation; an empty list fails both tests and yields null.
                        basketItems
                    } else {
                        null
                    }
                }?.firstOrNull()
        val availableVariationsList = model.variations
        return if (modelChanged != null) {
            // An explicit id that matches nothing returns null rather than falling back to the
            // single-variation or basket rules.
            availableVariationsList.firstOrNull { it.variationId == modelChanged }
        } else if (availableVariationsList.size == 1) {
            availableVariationsList.single()
        } else if (basketItem != null) {
            availableVariationsList.firstOrNull { it.variationId == basketItem.variationId }
        } else {
            null
        }
    }

    private fun buildVariantSelection(
            product: Product,
            selectedVariationId: String?
    ): VariationState {
        return when {
            selectedVariationId != null -> {
                val basketItems = basketRepository.getBasketItems()
                // Sums every basket line for this product and variation, so two lines of 2 and 3
                // give 5.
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
                // When several lines match, the note of the last one wins.
                basketItems.forEach { item ->
                    if (item.productId == product.id && item.variationId == selectedVariationId) {
                        note = item.note
                    }
                }

                // An id absent from the product yields an empty name.
                val variationName =
                        product.variations.firstOrNull { it.variationId == selectedVariationId }?.variationName
                                ?: ""
                VariationState.KnownVariation(quantity, selectedVariationId, variationName, note, null)
            }
            else -> {
                VariationState.UnknownVariation
            }
        }
    }

    private suspend fun getOverridenProductState(productId: String): ProductState? {
        val apiProduct: Product? =
                withContext(dispatcherProvider.getStateStream()) {
                    productService.observeProduct(productId).e()
                }

        // Without a product, the state already shown stays unchanged.
        val productModel = apiProduct ?: return null

        return productStateMapper.createProductViewState(
                productModel = productModel,
                isBookmarked = bookmarkRepository.isBookmarked(productModel.id),
                selectedVariationInfo = buildVariantSelection(productModel, productModel.variations.first().variationId)
        )
    }

    private fun selectedVariationsFiltered(option: ArrayList<ProductVariationOption>): List<ProductVariationState> {
        val readyState = uiState.value as ModularProductViewState.Ready

        // A variation matches when each requested option has a same-named option with an equal
        // value; an empty request matches every variation.
        return readyState.product.variations.filter { variation ->
            option.all { recommendedRequest ->
                val variationOption = variation.options.firstOrNull { it.name == recommendedRequest.name }
                variationOption?.value == recommendedRequest.value
            }
        }
    }

    fun selectSellingPlan(sellingPlan: SellingPlan) {
        // The Ready snapshot is taken before launching, so the write replaces whatever changed in
        // between; a non-Ready state throws here.
        val readyState = uiState.value as ModularProductViewState.Ready
        viewModelScope.launch {
            uiState.value = readyState.copy(
                    selectedVariation = readyState.selectedVariation?.copy(
                            selectedSellingPlan = sellingPlan
                    )
            )
        }
    }

    fun setVisibleProductById(productId: String, optionId: String?) {
        viewModelScope.launch {
            val product: Product? =
                    withContext(dispatcherProvider.getStateStream()) { productService.observeProduct(productId).e() }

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

                // Only the id is passed on; applyProductState resolves it again against the mapped
                // state's variations.
                val valueTitle = selectedVariation?.variationId
                applyProductState(
                        productState,
                        valueTitle
                )
            }
        }
    }

    fun updateSelectedVariation(variation: ProductVariationState) {
        val readyState = uiState.value as ModularProductViewState.Ready

        viewModelScope.launch {
            uiState.value = readyState.copy(
                    selectedOptions = variation.options,
                    variationsForSelectedOptions = listOf(variation),
                    selectedVariation = variation,
                    previousSelectedVariation = readyState.selectedVariation,
                    isVariationSelected = true
            )
        }
    }

    fun updateSelectedVariationOption(recommendedRequest: ProductVariationOption) {
        val readyState = uiState.value as ModularProductViewState.Ready
        val readyStateCopy = readyState.selectedOptions.toMutableList()

        // Selecting an already selected option deselects it; otherwise it replaces the option with the same name
        val isCurrentlySelected = readyState.selectedOptions.any { it == recommendedRequest }
        // Same name and value removes the option; a new value for an existing name replaces it.
        val newOptions = if (isCurrentlySelected) {
            readyStateCopy.filter { it != recommendedRequest }
        } else {
            readyStateCopy.filter { it.name != recommendedRequest.name } + recommendedRequest
        }

        val quantity: List<ProductVariationState> =
                selectedVariationsFiltered(ArrayList(newOptions))

        viewModelScope.launch {
            uiState.value = readyState.copy(
                    selectedOptions = newOptions,
                    variationsForSelectedOptions = quantity,
                    selectedVariation = if (quantity.size == 1) quantity.first() else null
            )
        }
    }

    fun updateSubscriptionSelectorAmount(quantity: Int?) {
        val readyState = uiState.value as ModularProductViewState.Ready

        viewModelScope.launch {
            uiState.value = readyState.copy(
                    selectedVariation = readyState.selectedVariation?.copy(
                            quantity = quantity
                    )
            )
        }
    }

    fun addToBasket(quantity: Int? = null) {
        viewModelScope.launch {
            val readyState = uiState.value as ModularProductViewState.Ready
            basketRepository.addToBasket(readyState.product, readyState.selectedVariation, quantity)
            // Emitted only after addToBasket returns; with no replay or buffer, emit waits for
            // current collectors and is lost when there are none.
            mutableEvents.emit(Unit)
        }
    }
}
