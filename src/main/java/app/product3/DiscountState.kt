/*
 * Models whether a price has a discount, keeping the original price and percentage as text.
 */
package app.product3

sealed class DiscountState {

    object NoDiscount : DiscountState()

    data class Discounted(val originalPrice: String, val percentage: String) : DiscountState()
}
