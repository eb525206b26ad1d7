/*
 * Renders a right-aligned price column for one product. Auctions get a starting-bid label first.
 * The current price follows, styled by whether it is discounted, and then a struck-through
 * original price when one is known. The current price is read once from state.currentPrice, and
 * every style comes from the optional theme, so a null theme gives null styles throughout.
 */
package app.paymentlist

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.dropdown.TextComposables
import plp.ProductCellTheme
import app.product3.DiscountState
import app.product3.PriceState
import app.product3.ProductState
import co.tapcart.app.store.R

internal object ProductPriceSection {
    @Composable
    fun render(
        modifier: Modifier = Modifier,
        state: ProductState,
        theme: ProductCellTheme?,
    ) {
        val priceState = state.currentPrice
        Column(
            modifier = modifier,
            horizontalAlignment = Alignment.End,
        ) {
            if (state.isAuction) {
                TextComposables.annotatedText(
                    text = stringResource(R.string.product_card_starting_bid_label),
                    style = theme?.quoteStyle,
                )
            }
            Row {
                TextComposables.annotatedText(
                    text = priceState.price,
                    style = if (priceState.isDiscounted()) {
                        theme?.currentPrice?.discounted
                    } else {
                        theme?.currentPrice?.notDiscounted
                    },
                )
                // The original price is shown only for a PriceOriginal whose discountState is
                // Discounted. The smart casts on both checks are what let originalPrice be read on
                // the next lines.
                if (priceState is PriceState.PriceOriginal && priceState.discountState is DiscountState.Discounted) {
                    TextComposables.annotatedText(
                        text = priceState.discountState.originalPrice,
                        style = theme?.originalPrice?.let {
                            it.copy(
                                textStyle = it.textStyle.copy(
                                    decoration = "strikethrough",
                                ),
                            )
                        },
                    )
                }
            }
        }
    }
}
