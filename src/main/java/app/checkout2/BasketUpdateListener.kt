/*
 * Contract for recording a purchased basket together with its total price and currency.
 */
package app.checkout2

import app.model.BasketItem
import java.math.BigDecimal

interface BasketUpdateListener {
    fun logPurchase(basket: List<BasketItem>, totalPrice: BigDecimal, currency: String)
}
