/*
 * Drives the basket screen and its web checkout. In init, bookmark changes, basket items, a sync
 * flag and upsell products are combined into a basket state by BasketLoadFunction and pushed by
 * BasketStateUpdater. startCheckout requests a web checkout, and handleBasketResponse either sends
 * the user to the checkout URL and starts polling, or reacts to user errors. Polling checks the
 * checkout every three seconds until it reports a completion time. The basket is then logged as a
 * purchase and cleared, and the screen is dismissed. mutableBasketState, checkoutCompleted and
 * pollFailureCount are shared between these steps.
 */
package com.dorravex.presentation.basket

import app.basket.actions.BasketActions
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.basket4.BasketRepository
import app.basket4.CheckoutStatus
import app.venn.core.WishlistRepository as BasketVariantHandler
import app.checkout.CheckoutAction
import app.checkout.CheckoutDependencies
import app.checkout.CheckoutState
import app.checkout.CheckoutState.PaymentState
import app.core.AppConfig
import app.basket3.ApplyCouponContinuation
import app.basket3.BasketItemsFlow
import app.basket3.BasketLoadFunction
import app.basket3.BasketStateUpdater
import app.basket3.LoadErrorLogger
import app.venn.core.AppSettings
import app.venn.core.DualFlowProvider
import app.venn.core.ReactiveSources
import app.venn.core.SelectionStore
import app.venn.core.SyncStatus
import app.subscription.VennEndpointClient
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.rx3.awaitFirst
import logging.Logger2
import app.model.Category
import app.model.CreateCheckoutResponse
import app.checkout2.AddressCheckoutRepository
import products.ProductQuery
import products.ProductsService
import app.preferences.SingleLiveEvent
import java.math.BigDecimal

class BasketViewModel(
    val basketRepository: BasketRepository,
    val productService: ProductsService,
    private val scheduleProvider: DualFlowProvider,
    val cartDataSource: CheckoutDependencies,
    private val bookmarkRepository: BasketVariantHandler,
    private val checkoutService: AddressCheckoutRepository,
    val vennConfig: AppConfig,
    private val dispatcherProvider: ReactiveSources,
    private val releaseValues: SyncStatus,
    val analytics: BasketActions,
    val vennEndpoint: VennEndpointClient,
    private val shopifySharedPreferences: SelectionStore,
    private val vennSharedPreferences: AppSettings
) : ViewModel() {
    /**
     * Counts failed status requests; once it reaches five, pollCheckoutStatus rethrows instead of
     * returning false.
     */
    private var pollFailureCount = 0
    /**
     * Written by every poll; emptyBasketAfterCheckout does nothing unless the latest poll set it.
     */
    private var checkoutCompleted = false
    /**
     * Starts as Loading; the payment methods below change it only while it is Ready, by copying it
     * with a new paymentState.
     */
    val mutableBasketState: MutableStateFlow<CheckoutState?> = MutableStateFlow(CheckoutState.Loading)
    val basketState: StateFlow<CheckoutState?> = mutableBasketState
    /**
     * One-shot screen events, sent with postValue so the Rx callbacks in startCheckout can emit
     * them off the main thread.
     */
    val mutableEvents: SingleLiveEvent<CheckoutAction> = SingleLiveEvent()
    val events: SingleLiveEvent<CheckoutAction> = mutableEvents

    init {
        // startWith(Unit) gives combine a first value at once, because combine emits nothing until
        // every source has emitted.
        val bookmarkChanges = bookmarkRepository.observeBookmarks()
            .map { Unit }
            .startWith(Unit)
            .asFlow()
        val basketItems = BasketItemsFlow(basketRepository.observeBasket().asFlow(), this)
        val isGooglePayEnabled = releaseValues.getSyncingFlow().toObservable().asFlow()
        val basketUpsellCategoryId = vennConfig.info.basketUpsellCategoryId
        // With no upsell category configured, a one-item empty-list flow stands in, so combine is
        // not blocked waiting for it.
        val upsells = if (basketUpsellCategoryId != null) {
            productService.observeFilterOptions(
                ProductQuery.Category(
                    Category(
                        id = basketUpsellCategoryId
                    )
                )
            ).map { pages -> pages?.pages.orEmpty().flatMap { it.products } }
        } else {
            flowOf(emptyList())
        }
        // Any source emission recomputes the state. flowOn moves upstream work to the given
        // dispatcher, and repeated equal states are dropped. Because catch sits after onEach,
        // errors from the updater are logged too, but collection ends after the first error.
        combine(bookmarkChanges, basketItems, isGooglePayEnabled, upsells, BasketLoadFunction(this)::invoke)
            .flowOn(dispatcherProvider.stateStream)
            .distinctUntilChanged()
            .onEach(BasketStateUpdater(this)::invoke)
            .catch { error -> LoadErrorLogger()(this, error) }
            .launchIn(viewModelScope)

        vennSharedPreferences.setCurrencyCode(null)
    }

    /**
     * Moves from Initial to Polling, then to Success or Failure.
     */
    private val mutableCheckoutStatus: MutableStateFlow<CheckoutStatus> =
        MutableStateFlow(CheckoutStatus.Initial)
    val checkoutStatus: MutableStateFlow<CheckoutStatus> = mutableCheckoutStatus

    // Returns true once the checkout reports a completion time; gives up after 5 failed requests.
    private suspend fun pollCheckoutStatus(checkoutId: String): Boolean {
        return try {
            Logger2.info("CHECKOUT STATUS WORKER POLLING")
            checkoutCompleted =
                !vennEndpoint.api.getCheckout(checkoutId).completedAt.isNullOrEmpty()
            checkoutCompleted
        } catch (e: Exception) {
            ++pollFailureCount
            if (pollFailureCount >= 5) {
                // Rethrowing once five failures are counted ends the loop in pollForCheckoutCompletion,
                // which then reports Failure.
                throw e
            } else {
                // Returning false keeps the caller's loop polling.
                false
            }
        }
    }

    private fun emptyBasketAfterCheckout(checkoutId: String, amount: BigDecimal) {
        if (!checkoutCompleted) return
        Logger2.info("Checkout completed, emptying basket")

        // Items are read here and at 130 before clearBasket at 134; reading them afterwards would
        // log an empty purchase.
        analytics.logPurchase(basketRepository.getBasketItems(), amount, vennConfig.info.currencyCode)

        // Stores the purchased product IDs, with duplicates collapsed by the set.
        shopifySharedPreferences.setSelectedIds(
            basketRepository.getBasketItems().map { it.productId }.toSet()
        )

        basketRepository.clearBasket()

        mutableCheckoutStatus.value = CheckoutStatus.Success(checkoutId)
        val state = mutableBasketState.value
        if (state is CheckoutState.Ready) {
            mutableBasketState.value = state.copy(paymentState = PaymentState.PaymentSuccess)
        }
        mutableEvents.postValue(CheckoutAction.Dismiss)
    }

    fun cancelCheckout() {
        viewModelScope.launch {
            val state = mutableBasketState.value
            // Only a Ready state is touched; Loading or other states are left as they are.
            if (state is CheckoutState.Ready) {
                // The basket can be paid again, as after a failed checkout.
                mutableBasketState.value = state.copy(paymentState = PaymentState.CanPay)
            }
        }
    }

    suspend fun coStartWebCheckout(): String? {
        // awaitFirst suspends until the first response and throws if the request fails.
        val response = checkoutService.webBasedCheckout()
            .subscribeOn(scheduleProvider.primaryFlow)
            .awaitFirst()
        // Returns null without a success result, and an empty string when the success result has
        // no URL.
        return response.success?.let { it.webUrl.orEmpty() }
    }

    /**
     * The first check runs at once, then one check follows every 3000 ms; if the third check
     * reports completion, about six seconds of delays have passed before the basket is emptied.
     */
    fun pollForCheckoutCompletion(checkoutId: String, basketAmount: BigDecimal) {
        mutableCheckoutStatus.value = CheckoutStatus.Polling(checkoutId)
        viewModelScope.launch {
            try {
                var isCompleted = pollCheckoutStatus(checkoutId)
                while (!isCompleted) {
                    delay(3000L)
                    isCompleted = pollCheckoutStatus(checkoutId)
                }
                emptyBasketAfterCheckout(checkoutId = checkoutId, amount = basketAmount)
            } catch (exception: Exception) {
                Logger2.error(exception)
                mutableCheckoutStatus.value =
                    CheckoutStatus.Failure(checkoutId, exception.message)
            }
        }
    }

    fun handleBasketResponse(response: CreateCheckoutResponse) {
        if (response.success != null) {
            // The web checkout event goes out first. Polling follows only for a non-empty ID and a
            // Ready state, whose basketTotal at this moment becomes the logged purchase amount.
            mutableEvents.postValue(CheckoutAction.ToWebCheckout(response.success.webUrl.orEmpty()))
            val checkoutId = response.success.id
            if (checkoutId.isNotEmpty()) {
                val state = mutableBasketState.value
                if (state is CheckoutState.Ready) {
                    pollForCheckoutCompletion(checkoutId, state.basketTotal)
                }
            }
        } else {
            // Only InvalidBasket user errors lead to a basket change; any other error posts Pay.
            val invalidUserErrors = response.userErrors
                .filter { it.userErrorType == "InvalidBasket" }
            if (invalidUserErrors.isNotEmpty()) {
                invalidUserErrors.forEach {
                    val productId = it.invalidBasketItemProductId
                    val variantId = it.invalidBasketItemVariationId
                    // Errors missing either ID are skipped, but Load is still posted.
                    if (productId != null && variantId != null) {
                        // Each listed variant is passed to addVariant with 0 before the basket is
                        // reloaded.
                        basketRepository.addVariant(productId, variantId, 0)
                    }
                }
                mutableEvents.postValue(CheckoutAction.Load)
            } else {
                mutableEvents.postValue(CheckoutAction.Pay)
            }
        }
    }

    fun startCheckout() {
        val state = mutableBasketState.value
        if (state is CheckoutState.Ready) {
            // Marks the payment as in progress before the request is sent.
            mutableBasketState.value = state.copy(paymentState = PaymentState.PaymentInProgress)
        }
        checkoutService.webBasedCheckout()
            .subscribeOn(scheduleProvider.primaryFlow)
            .doOnNext { response ->
                handleBasketResponse(response)
            }
            .doOnError {
                // Request failures reach the screen as an Error event with the message, or an
                // empty string if there is none.
                mutableEvents.postValue(CheckoutAction.Error(it.message.orEmpty()))
                Logger2.error(it)
            }
            .subscribe({ }, { })
    }

    /** Checks the entered discount code with the store and applies it to the basket when it is valid. */
    fun onApplyClicked(couponCode: String) {
        // The continuation gets the view model, the code and the launched coroutine's scope, so
        // its work is cancelled with viewModelScope.
        viewModelScope.launch { ApplyCouponContinuation(this@BasketViewModel, couponCode)(this) }
    }

    override fun onCleared() {
        // Only logs; no polling or Rx subscription is cancelled here.
        Logger2.debug("CLEARED")
        super.onCleared()
    }
}
