/*
 * Combines the current basket subtotal with a shipping rate fetched for a country code into a
 * TotalCost emission.
 */
package com.dorravex.android.ui.basket

import com.dorravex.android.network.VennEndpoint

import io.reactivex.Observable

import java.math.BigDecimal

import javax.inject.Inject

class TotalCostService @Inject constructor(
    private val basketService: BasketService,
    private val vennEndpoint: VennEndpoint
) {
    /**
     * take(1) keeps only the first subtotal, so later basket changes never start new shipping
     * requests. The result selector pairs that subtotal with each shipping response.
     */
    fun observeTotalCost(countryCode: String): Observable<TotalCost> =
        basketService
            .observeTotalCost()
            .take(1)
            .flatMap(
                { basketCost ->
                    vennEndpoint.shippingRateTax(countryCode, basketCost)
                },
                { basketCost, shippingRate ->
                    val shippingCost = BigDecimal(shippingRate.rate)
                    TotalCost(
                        basketCost,
                        shippingCost,
                        basketCost + shippingCost
                    )
                }
            )
}
