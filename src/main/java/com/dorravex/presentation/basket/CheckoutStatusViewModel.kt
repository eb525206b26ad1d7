/*
 * Declares an Android view model that takes the application plus checkout, config, analytics,
 * basket and selection dependencies. Its class body is empty, so it adds no state or behaviour of
 * its own.
 */
package com.dorravex.presentation.basket

import app.basket.actions.BasketActions
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.basket4.BasketRepository
import core.AppConfig
import app.venn.core.SelectionStore
import app.subscription.CheckoutService

class CheckoutStatusViewModel(
    application: Application,
    private val vennEndpoint: CheckoutService,
    private val vennConfig: AppConfig,
    private val analytics: BasketActions,
    private val basketRepository: BasketRepository,
    private val shopifySharedPreferences: SelectionStore
) : AndroidViewModel(application) {
}
