package app.basket5

import app.basket4.BasketService
import app.subscription.VennEndpointClient
import io.reactivex.Observable
import io.reactivex.rxjava3.core.BackpressureStrategy
import java.math.BigDecimal

/**
 * Groups the basket stack dependencies.
 */
class BasketDependencies(
    val basketService: BasketService,
    val basketStorage: VennEndpointClient?,
) {
    /** The basket's current total with the store's shipping rate to [countryCode] added. */
    fun getTotal(countryCode: String): Observable<BigDecimal> =
        Observable.fromPublisher(basketService.observeTotalCost().take(1).toFlowable(BackpressureStrategy.LATEST))
            .flatMap { basketCost ->
                basketStorage!!.api.getShippingRateTax(countryCode, basketCost.toString()).map { basketCost + BigDecimal(it.rate) }
            }
}
