/*
 * Lays out a product card as a white column. A full-width ProductSection comes first, then a 6dp
 * spacer, then either a notify-me action or a details block, and a dark gray divider closes the
 * card. productDetails stacks the brand, the product name, an optional variation name and
 * priceBlock. priceBlock shows the current price and, when discounted, the original price struck
 * through plus a separator and the discount percentage. Every style comes from an optional
 * ProductCellTheme, and a null theme gives each Separator here a null style.
 */
package app.productcard

import app.cards.ui.CardInteractionListener
import plp.ProductCellTheme
import app.core.Separator
import app.product3.PriceState
import app.product3.ProductDiscountState
import app.product3.ProductState
import app.product3.VariationState
import app.productcell.ProductSection
import app.storeinfo.ProductCellOptions
import app.ui.util2.UiUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import co.tapcart.app.id_QaPyGxehK5.R

@Composable
fun productCardContent(
    modifier: Modifier = Modifier,
    productState: ProductState,
    options: ProductCellOptions,
    displayConfig: ProductCellTheme?,
    interactionListener: CardInteractionListener,
) {
    Column(
        modifier = modifier.background(Color.White),
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        ProductSection(
            modifier = Modifier.fillMaxWidth(),
            productState = productState,
            interactionListener = interactionListener,
            options = options,
            displayConfig = displayConfig,
        )
        // Fixed 6dp gap between the product section and the lower block.
        Spacer(
            Modifier
                .height(6.dp)
                .background(Color.Blue),
        )

        // Subscription-only products get a tappable notify-me label in place of the details and
        // price. Its click goes through NotifyMeClickLambda, so the listener receives it as an
        // ordinary card tap for this product.
        if (productState.isSubscriptionOnly) {
            Separator(
                text = stringResource(R.string.notify_me),
                style = displayConfig?.addToBasket?.notifyMe,
                onClick = NotifyMeClickLambda(interactionListener, productState),
                singleLine = false,
            )
        } else {
            // Details height is taken from the theme in dp and falls back to 80dp when the theme
            // chain yields null. For example, detailsHeight 96f gives a 96dp block.
            productDetails(
                modifier = Modifier
                    .fillMaxWidth()
                    .height((displayConfig?.detailsHeight ?: 80f).dp),
                productState = productState,
                displayConfig = displayConfig,
            )
        }

        Divider(
            modifier = Modifier.fillMaxWidth(),
            color = Color.DarkGray,
        )
    }
}

@Composable
fun productDetails(modifier: Modifier = Modifier, productState: ProductState, displayConfig: ProductCellTheme?) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.Start,
    ) {
        Separator(
            text = productState.brandName,
            style = displayConfig?.brandName,
            singleLine = false,
        )

        // The product name wraps to at most two lines. Its theme style is copied with bottom
        // padding set to 0, so the name sits close to the variation or price below it.
        Separator(
            maxLines = 2,
            text = productState.productName,
            style = displayConfig?.productName?.let { it.copy(padding = it.padding.copy(bottom = 0)) },
            singleLine = false,
        )

        // Only a KnownVariation yields a name; any other variation state leaves variationName null
        // and the row is skipped. When shown, the variation reuses the product name style with its
        // padding left as configured.
        val variationName = (productState.variation as? VariationState.KnownVariation)?.variationName
        if (variationName != null) {
            Separator(
                text = variationName,
                style = displayConfig?.productName,
                singleLine = false,
            )
        }

        priceBlock(
            productState = productState,
            displayConfig = displayConfig,
        )
    }
}

@Composable
fun priceBlock(productState: ProductState, displayConfig: ProductCellTheme?) {
    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        // The label and its style both come from UiUtils and depend on the current price. With no
        // theme the style is null, but the label is still shown.
        Separator(
            text = UiUtils.priceLabel(productState.currentPrice),
            style = displayConfig?.let { UiUtils.priceStyle(it, productState.currentPrice) },
            singleLine = true,
        )

        // The casts below require that isDiscounted returns true only when currentPrice is a
        // PriceState.OriginalPrice whose discountState is ProductDiscountState.Discounted. Any
        // other combination would throw a ClassCastException.
        if (UiUtils.isDiscounted(productState.currentPrice)) {
            Row {
                Separator(
                    text = UiUtils.formatPrice((productState.currentPrice as PriceState.OriginalPrice).discountState),
                    // Original price is shown struck through next to the discount
                    style = displayConfig?.originalPrice?.let { it.copy(font = it.font.copy(decoration = "strikethrough")) },
                    singleLine = false,
                )

                Separator(
                    text = stringResource(R.string.product_row_description_discount_format_separator),
                    style = displayConfig?.discount,
                    singleLine = false,
                )

                // The percentage held by the Discounted state fills the format string resource.
                // The separator string above sits between the struck-through price and this
                // percentage.
                Separator(
                    text = stringResource(
                        R.string.product_row_description_discount_percentage_format,
                        ((productState.currentPrice as PriceState.OriginalPrice).discountState as ProductDiscountState.Discounted).percentage,
                    ),
                    style = displayConfig?.discount,
                    singleLine = false,
                )
            }
        }
    }
}
