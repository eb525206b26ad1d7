/*
 * Asks the endpoint for a checkout summary for the basket's current items and one shipping
 * address, and returns the response as an Observable. Items are mapped to request lines in the
 * same way as in CheckoutService, but the Address is passed to the endpoint as it is rather than
 * being converted to request fields.
 */
package com.dorravex.android.ui.basket

import com.dorravex.android.application.CurrencySelectedService
import com.dorravex.android.application.VennConfig
import com.dorravex.android.model.Address
import com.dorravex.android.network.CheckoutRequestBasketItem
import com.dorravex.android.network.CheckoutSummaryResponse
import com.dorravex.android.network.VennEndpoint
import com.dorravex.android.ui.common.logic.getDisplayName

import io.reactivex.Observable

import javax.inject.Inject

class CheckoutSummaryService @Inject constructor(
    private val vennConfig: VennConfig,
    private val basketService: BasketService,
    private val vennEndpoint: VennEndpoint,
    private val currencySelectedService: CurrencySelectedService
) {

    /**
     * Each subscription takes the first basket emission only, so later basket changes need a new
     * call.
     */
    fun checkoutSummary(shippingAddress: Address): Observable<CheckoutSummaryResponse> {
        return basketService.observeBasketItems().take(1)
            .flatMap { basket ->
                vennEndpoint.checkoutSummary(basket.map { item ->
                    CheckoutRequestBasketItem(
                        item.quantity,
                        item.variation.variationId,
                        item.variation.getPrice(currencySelectedService).toDouble(),
                        item.product.getDisplayName(vennConfig),
                        item.product.id)
                }, shippingAddress)
            }
    }
}
