/*
 * Composable functions that draw a product card from a ProductState and an optional
 * ProductCellTheme. productCardLayout stacks the card content, an optional notify-me label and
 * productDetails. productDetails shows the title, description and variation name, then calls
 * priceSection for the current price and any discount row. When the theme is null, every label
 * gets a null labelTheme, and the row alignment falls back to Start.
 */
package app.product.card3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.cards.ui.CardInteractionListener
import app.dropdown.LabeledText
import app.dropdown.cardBackground
import plp.ProductCellTheme
import app.product3.PriceState.OriginalPrice
import app.product3.ProductDiscountState.Discounted
import app.product3.ProductState
import app.product3.VariationState
import app.storeinfo.ProductCellOptions
import cardcontent.productCardContent
import co.tapcart.app.id_QaPyGxehK5.R
import pricing.formattedPrice
import pricing.hasOriginalPrice
import pricing.originalPriceText
import pricing.priceLabelTheme
import theme.LabelAlignment

@Composable
internal fun priceSection(
    productState: ProductState,
    productCellTheme: ProductCellTheme?,
) {
    Column(
        modifier = Modifier.fillMaxWidth(1f),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // The current price is always shown and emphasized. Its theme comes from priceLabelTheme,
        // which is run with the theme as receiver and is given the price. A null theme skips that
        // call and passes null.
        LabeledText(
            text = productState.currentPrice.formattedPrice(),
            labelTheme = productCellTheme?.run { priceLabelTheme(productState.currentPrice) },
            emphasized = true
        )

        // The discount row is drawn only when the current price reports an original price.
        // Otherwise the column holds just the current price.
        if (productState.currentPrice.hasOriginalPrice()) {
            // Struck-through original price followed by the discount percentage
            Row(
                modifier = Modifier.fillMaxWidth(1f),
                horizontalArrangement =
                    if (productCellTheme?.priceLabel?.alignment == LabelAlignment.Center)
                        Arrangement.Center
                    else
                        Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // This cast and the Discounted cast below assume that hasOriginalPrice implies
                // OriginalPrice whose discountState is Discounted. If it does not, Kotlin throws
                // ClassCastException here while composing.
                val originalPrice = (productState.currentPrice as OriginalPrice).discountState
                LabeledText(
                    text = originalPrice.originalPriceText(),
                    labelTheme = productCellTheme?.priceLabel?.run {
                        // The original price reuses the price label theme with only the text
                        // decoration changed to "strikethrough". Every other style and padding
                        // value is kept.
                        this.copy(
                            textStyle = this.textStyle.copy(
                                textDecoration = "strikethrough",
                            )
                        )
                    },
                    emphasized = false
                )
                // A separator string from resources sits between the struck price and the
                // percentage. It uses the discount label theme unchanged.
                LabeledText(
                    text = stringResource(R.string.product_row_description_discount_format_separator),
                    labelTheme = productCellTheme?.discountLabel?.run { this },
                    emphasized = false
                )

                // The percentage is formatted into the resource string. For example, a percentage
                // of 20 fills the format's placeholder with 20.
                LabeledText(
                    text = stringResource(
                        R.string.product_row_description_discount_percentage_format,
                        (originalPrice as Discounted).percentage
                    ),
                    labelTheme = productCellTheme?.discountLabel,
                    emphasized = false
                )
            }

        }
    }
}

@Composable
internal fun productDetails(
    modifier: Modifier = Modifier,
    productState: ProductState,
    productCellTheme: ProductCellTheme?
) {
    Column(
        modifier = modifier,
    ) {
        LabeledText(
            text = productState.title,
            labelTheme = productCellTheme?.titleLabel,
            emphasized = false
        )
        LabeledText(
            maxLines = 2,
            text = productState.description,
            labelTheme = productCellTheme?.descriptionLabel?.run {
                // The description keeps its themed padding except the end padding, which is forced
                // to 0.
                copy(padding = this.padding.copy(end = 0))
            },
            emphasized = false
        )
        (productState.basketQuantity as? VariationState.Known)?.variationName?.let {
            LabeledText(
                text = it,
                labelTheme = productCellTheme?.descriptionLabel,
                emphasized = false
            )
        }
        // Adds a fixed 8 dp gap between the text block and the price section.
        Spacer(modifier = Modifier.height(8.dp).background(Color.Transparent))
        priceSection(productState, productCellTheme)
    }
}

@Composable
internal fun productCardLayout(
    modifier: Modifier = Modifier,
    options: ProductCellOptions,
    productCellTheme: ProductCellTheme?,
    state: ProductState,
    interactionListener: CardInteractionListener
) {
    // White is painted first and the themed cell background is layered over it. Where the theme
    // adds nothing, the card stays white.
    Column(
        modifier = modifier
            .background(Color.White)
            .cardBackground(productCellTheme?.cellBackground),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        productCardContent(
            modifier = Modifier.fillMaxWidth(1f),
            options = options,
            theme = productCellTheme,
            state = state,
            interactionListener = interactionListener
        )
        Spacer(modifier = Modifier.height(8.dp).background(Color.Transparent))
        // The notify-me label is composed only when the state flag is set. Clicking it hands the
        // whole state to the interaction listener.
        if (state.isNotifyMeVisible) {
            LabeledText(
                text = stringResource(id = R.string.notify_me),
                labelTheme = productCellTheme?.actions?.notifyMe,
                onClick = {
                    interactionListener.onCardDismissed(state)
                },
                emphasized = false
            )
        }
        // The details block gets a fixed height: detailsHeight from the theme, or 80 when the
        // theme or that value is null, which gives 80 dp.
        productDetails(
            modifier = Modifier.fillMaxWidth(1f).height(
                (productCellTheme?.detailsHeight ?: 80f).dp
            ),
            productState = state,
            productCellTheme = productCellTheme
        )
    }
}
