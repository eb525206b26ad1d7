/*
 * Turns the result of adding to the basket into user feedback: a sold-out dialog, a low-stock
 * toast or an added-to-basket toast.
 */
package com.dorravex.android.ui.common.util

import com.dorravex.android.ui.basket.BasketRepository
import javax.inject.Inject

class AddToBasketViewUtil @Inject constructor(private val commonDialogs: CommonDialogs) {

    fun processAndDisplayAddToBasketResult(addToBasketResult: BasketRepository.AddToBasketResult) {
        // Each of the three result cases matched here hands off to one method of the injected
        // CommonDialogs.
        when(addToBasketResult) {
            BasketRepository.AddToBasketResult.OutOfStock -> commonDialogs.showOutOfStock()
            BasketRepository.AddToBasketResult.NoMoreInStock -> commonDialogs.showNotEnoughStock()
            BasketRepository.AddToBasketResult.Success -> commonDialogs.showAddedToBasketToast()
        }
    }
}
