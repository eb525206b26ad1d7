package app.basket5

import app.basket4.BasketService
import app.pricing.PriceCalculator
import app.subscription.VennEndpointClient

/**
 * Groups the checkout flow dependencies.
 */
class CheckoutDependencies(
    val basketService: BasketService,
    val basketStorage: VennEndpointClient?,
    val currencyHandler: PriceCalculator,
)
