package app.basket5

import app.basket4.BasketService
import app.subscription.VennEndpointClient

/**
 * Groups the basket stack dependencies.
 */
class BasketDependencies(
    val basketService: BasketService,
    val basketStorage: VennEndpointClient?,
)
