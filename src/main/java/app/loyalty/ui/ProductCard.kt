/*
 * productCard stacks a header, a 6 dp spacer, then either a notify-me action or productDetails,
 * and a closing divider. productDetails lists the brand, the name and an optional variation before
 * priceSection, which shows the current price and, when it is discounted, the struck-through
 * original price and the discount percentage. Every text goes through TextComposables.styledText,
 * with styles read from an optional ProductCellTheme.
 */
package app.loyalty.ui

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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.cards.ui.CardInteractionListener
import app.util.DimensionUtils
import app.dropdown.TextComposables
import app.pricing.isDiscounted
import app.pricing.originalPriceText
import app.pricing.priceStyle
import app.pricing.priceText
import app.product3.PriceState
import app.product3.ProductDiscountState
import app.product3.ProductState
import app.product3.VariationState
import app.storeinfo.ProductCellOptions
import plp.ProductCellTheme

/**
 * Renders the current price emphasized and, only when it is discounted, a row with the original
 * price struck through, a separator string and the percentage; every style is null when theme is
 * null.
 */
@Composable
fun priceSection(
    state: ProductState,
    theme: ProductCellTheme?,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TextComposables.styledText(
            text = state.currentPrice.priceText(),
            theme = theme?.priceStyle(state.currentPrice),
            emphasized = true,
        )

        if (state.currentPrice.isDiscounted()) {
            // A discounted price also shows the original price and the discount percentage
            Row {
                // Both casts in this row assume isDiscounted() is true only for a
                // PriceState.OriginalPrice whose discountState is ProductDiscountState.Discounted;
                // any other shape would throw ClassCastException.
                val originalPriceState = state.currentPrice as PriceState.OriginalPrice
                val originalPrice = originalPriceState.discountState.originalPriceText()
                // Copies the theme's original-price style and adds a strikethrough decoration;
                // when theme or originalPrice is null the copy is skipped and styledText receives
                // null.
                val originalPriceStyleWithStrikethrough =
                    theme?.originalPrice?.let {
                        it.copy(
                            textStyle = it.textStyle.copy(
                                textDecoration = "strikethrough",
                            ),
                        )
                    }
                TextComposables.styledText(
                    text = originalPrice,
                    theme = originalPriceStyleWithStrikethrough,
                    emphasized = false,
                )
                TextComposables.styledText(
                    text = stringResource(id = R.string.product_row_description_discount_format_separator),
                    theme = theme?.discountPercentage,
                    emphasized = false,
                )
                // Formats the Discounted percentage into a string resource and reuses the
                // separator's discountPercentage style.
                TextComposables.styledText(
                    text = stringResource(
                        id = R.string.product_row_description_discount_percentage_format,
                        (originalPriceState.discountState as ProductDiscountState.Discounted).percentage,
                    ),
                    theme = theme?.discountPercentage,
                    emphasized = false,
                )
            }
        }
    }
}

/**
 * Stacks the brand name, the product name, an optional variation line and the price section in one
 * column sized by the caller's modifier, which productCard gives a fixed height.
 */
@Composable
internal fun productDetails(
    modifier: Modifier = Modifier,
    state: ProductState,
    theme: ProductCellTheme?,
) {
    Column(
        modifier = modifier,
        verticalArrangement = i0.e_2.f,
        horizontalAlignment = Alignment.Start,
    ) {
        TextComposables.styledText(
            text = state.brandName,
            theme = theme?.title,
            emphasized = false,
        )
        // The name takes the subtitle style with its bottom padding forced to 0 and is limited to
        // two lines; the padding copy only runs once theme and subtitle are known to be non-null.
        TextComposables.styledText(
            text = state.productName,
            theme = theme?.subtitle?.copy(
                padding = theme.subtitle.padding.copy(bottom = 0),
            ),
            maxLine = 2,
            emphasized = false,
        )

        (state.basketQuantity as? VariationState.KnownVariation)?.variationName?.let { variationName ->
            TextComposables.styledText(
                text = variationName,
                theme = theme?.subtitle,
                emphasized = false,
            )
        }

        // The price comes last, after the variation line, which appears only when basketQuantity
        // is a KnownVariation with a non-null variationName.
        priceSection(state, theme)
    }
}

@Composable
fun productCard(
    modifier: Modifier = Modifier,
    options: ProductCellOptions,
    theme: ProductCellTheme?,
    state: ProductState,
    interactionListener: CardInteractionListener,
) {
    Column(
        modifier = modifier.background(l1.t_2.e),
        verticalArrangement = i0.e_2.f,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        DimensionUtils.cardHeader(
            modifier = Modifier
                .fillMaxWidth(),
            options = options,
            theme = theme,
            state = state,
            interactionListener = interactionListener,
        )
        Spacer(
            modifier = Modifier
                .height(6.dp)
                .background(l1.t_2.h),
        )
        // An out-of-stock product shows only the notify-me action in place of the name and price
        // details.
        if (state.isOutOfStock) {
            TextComposables.styledText(
                text = stringResource(id = R.string.notify_me),
                theme = theme?.actions?.notifyMe,
                onClick = { interactionListener.onCardDismissed(state) },
                emphasized = false,
            )
        } else {
            // The details height is theme.detailsViewHeight in dp, falling back to 80 when theme
            // is null; for example, a value of 96F gives a 96.dp column.
            productDetails(
                modifier = Modifier
                    .fillMaxWidth()
                    .height((theme?.detailsViewHeight ?: 80F).dp),
                state = state,
                theme = theme,
            )
        }
        Divider(
            modifier = Modifier
                .fillMaxWidth(),
            color = l1.t_2.b,
        )
    }
}
