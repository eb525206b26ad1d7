/*
 * Models a displayed price as regular, undiscounted or auction, giving each one price string
 * through price.
 */
package app.product3

sealed class PriceState {
    data class OriginalPrice(val lowestPricedVariationPrice: String, val discountState: DiscountState) :
        PriceState()

    data class None(val lowestPricedVariationPrice: String) : PriceState()

    data class Auction(val highestBid: String) : PriceState()

    /**
     * For auctions the shown price is the highest bid, not a variation price.
     */
    val price: String
        get() = when (this) {
            is OriginalPrice -> lowestPricedVariationPrice
            is None -> lowestPricedVariationPrice
            is Auction -> highestBid
        }

    /**
     * Only an OriginalPrice whose discount is Discounted counts, so None and Auction are never
     * discounted.
     */
    val isDiscounted: Boolean
        get() = this is OriginalPrice && this.discountState is DiscountState.Discounted
}
