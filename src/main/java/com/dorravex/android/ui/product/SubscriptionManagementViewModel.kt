/*
 * Loads the customer's subscriptions once, when the view model is created, and publishes the
 * outcome as Compose state. The state is Loading until the request returns, then Empty, Error, or
 * Ready with each subscription paired to its product's view state. updateSubscriptionFrom later
 * swaps single entries inside Ready.
 */
package com.dorravex.android.ui.product

import android.app.Application
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.hilt.base.PackedSubscription
import app.hilt.base.SubscriptionState
import app.plp.tasks.ProductViewMapper
import app.subscription.Subscription2
import app.subscription.VennEndpointClient
import app.venn.core.AppSettings
import kotlinx.coroutines.launch
import logging.Logger2
import products.ProductsService

/**
 * The subscription management screen's state: the stored customer's subscriptions, each with its
 * product, loaded once; DeleteSubscriptionJob and UpdateSubscriptionJob change them.
 */
class SubscriptionManagementViewModel(
    private val productsService: ProductsService,
    val endpointClient: VennEndpointClient,
    private val preferences: AppSettings,
    private val productMapper: ProductViewMapper,
    application: Application,
) : AndroidViewModel(application) {

    val context: Context
        get() = getApplication()

    /**
     * The screen observes assignments to this value, so every change in this class assigns a new
     * state instead of editing entries in place.
     */
    val state: MutableState<SubscriptionState> = mutableStateOf(SubscriptionState.Loading)

    init {
        viewModelScope.launch {
            state.value = try {
                // Without a stored customer the request is still sent, with an empty id.
                val subscriptions = endpointClient.api.getSubscription(preferences.customer?.id ?: "").subscriptions
                if (subscriptions.isEmpty()) {
                    SubscriptionState.Empty
                } else {
                    // One batch request for all product ids. A subscription whose product is not
                    // returned gets a null product view, and duplicate ids match the first product
                    // found.
                    val products = productsService.getSavedProducts(subscriptions.map { it.shopifyProductId.toString() })
                    SubscriptionState.Ready(subscriptions.map { subscription ->
                        PackedSubscription(subscription, products
                            .firstOrNull { it.id == subscription.shopifyProductId.toString() }
                            ?.let { productMapper.createProductViewState(it, isInWishlist = false) })
                    })
                }
            } catch (e: Exception) {
                // A failure in either request or in the mapping is logged and ends in Error.
                Logger2.error(e)
                SubscriptionState.Error
            }
        }
    }

    /** Puts the server's copy of a changed subscription in place of the loaded one. */
    fun updateSubscriptionFrom(subscription: Subscription2) {
        // Updates that arrive while the state is Loading, Empty or Error are dropped.
        val ready = state.value as? SubscriptionState.Ready ?: return
        state.value = SubscriptionState.Ready(ready.data.map {
            // Only the subscription is replaced and its product view is kept. For example, with
            // entries 7 and 9, an update for 9 yields 7 followed by the new 9.
            if (it.subscription.subscriptionId == subscription.subscriptionId) it.copy(subscription = subscription) else it
        })
    }
}
