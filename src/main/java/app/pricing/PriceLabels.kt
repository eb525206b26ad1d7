package app.pricing

import app.product3.DiscountState
import app.product3.PriceState
import plp.ProductCellTheme
import theme.LabelTheme

/** The price a card shows (an auction's highest bid in its place). */
val PriceState.currentPrice: String
    get() = price

/** A card's price is on sale when it is a discounted original price. */
val PriceState.isOnSale: Boolean
    get() = isDiscounted

/** The struck-through price before the discount; empty without one. */
val DiscountState.lowestPrice: String
    get() = (this as? DiscountState.Discounted)?.originalPrice.orEmpty()

/** The cell theme's current-price style for this price: discounted or not. */
fun ProductCellTheme.currentPriceStyle(price: PriceState): LabelTheme? =
    if (price.isDiscounted) currentPrice?.discounted else currentPrice?.notDiscounted
