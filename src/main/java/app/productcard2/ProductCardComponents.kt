/*
 * Builds the Compose UI for a product card from a ProductState and an optional ProductCellTheme,
 * with every style lookup falling back to defaults when the theme or its fields are null.
 * ProductCard picks a layout by orientation, and the heterogeneous layout is ProductCardBody: an
 * image with corner badges, a text column ending in DiscountedPriceRow, and ProductCardButtons on
 * the right. ProductCellOptions flags decide which buttons appear, and taps go to the
 * CardInteractionListener. PriceSection is a standalone centred price block that repeats the
 * strikethrough and percentage row of DiscountedPriceRow.
 */
package app.productcard2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.productcard.ProductQuantityControls
import app.checkout.ui.renderActionButtonRow
import app.checkout.ui.renderCornerBadge
import app.checkout.ui.renderToggleSwitchRow
import app.dropdown.LocalVennConfig
import app.dropdown.TextComposables
import app.dropdown.ShopifyImages
import app.dropdown.withBackground
import app.dropdown.applyBorder
import app.dropdown.applyPadding
import app.layout.toComposeAlignment
import app.pricing.currentPrice
import app.pricing.currentPriceStyle
import app.pricing.isOnSale
import app.pricing.lowestPrice
import app.product3.PriceState
import app.product3.DiscountState as ProductDiscountState
import app.product3.ProductState
import app.product3.VariationState
import app.cards.ui.CardInteractionListener
import app.storeinfo.ProductCellOptions
import plp.ProductCellTheme
import co.tapcart.app.store.R
import theme.LabelAlignment
import theme.Padding

/**
 * Shows the current price and, when the price is on sale, a row with the struck-through lowest
 * price, a separator and the discount percentage, all aligned the way the current price label is.
 */
@Composable
fun PriceSection(
    state: ProductState,
    theme: ProductCellTheme?
) {
    Column(
        modifier = Modifier.fillMaxWidth(1f),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A missing theme or a style without alignment gives Start, so a null theme places the
        // price at the left edge even though the column centres its children by default.
        val textAlignment = when (theme?.currentPriceStyle(state.currentPrice)?.textAlignment) {
            LabelAlignment.Start, null -> Alignment.Start
            LabelAlignment.End -> Alignment.End
            LabelAlignment.Center -> Alignment.CenterHorizontally
        }

        TextComposables.labeledText(
            modifier = Modifier.align(textAlignment),
            text = state.currentPrice.currentPrice,
            style = theme?.currentPriceStyle(state.currentPrice),
                    )

        if (state.currentPrice.isOnSale) {
            // Bottom padding comes from the price label theme, 4 when it has none
            val bottomPadding = theme?.currentPriceStyle(state.currentPrice)?.padding?.bottom ?: 4
            // The sale row takes the same alignment as the price label so that the two stay lined
            // up.
            Row(
                modifier = Modifier
                    .align(textAlignment)
                    .applyPadding(Padding(bottom = bottomPadding))
            ) {
                // On-sale prices are taken to be OriginalPrice with a Discounted discount state,
                // and both casts in this row depend on that.
                val statePrice = state.currentPrice as PriceState.OriginalPrice
                TextComposables.labeledText(
                    text = statePrice.discountState.lowestPrice,
                    style = theme?.originalPrice?.let {
                        // Builds a copy of the original price style with a strikethrough, so the
                        // theme's own originalPrice style is left unchanged; with no originalPrice
                        // style the label gets no style and no strikethrough.
                        it.copy(textStyle = it.textStyle.copy(textDecoration = "strikethrough"))
                    },
                                    )
                TextComposables.labeledText(
                    text = stringResource(R.string.product_row_description_discount_format_separator),
                    style = theme?.discountPercentage,
                                    )
                TextComposables.labeledText(
                    text = stringResource(
                        R.string.product_row_description_discount_percentage_format,
                        (statePrice.discountState as ProductDiscountState.Discounted).percentage
                    ),
                    style = theme?.discountPercentage,
                                    )
            }
        }
    }
}

/**
 * Fixed height of 115 dp, used both as the card row height and as the image height.
 */
val cardPadding = 115f.dp

/**
 * Lays out the heterogeneous card in one row: image, text column, then buttons, with a tap
 * anywhere on the row passed to onCardSettled with this state.
 */
@Composable
fun ProductCardBody(
    modifier: Modifier = Modifier,
    state: ProductState,
    theme: ProductCellTheme?,
    interactionListener: CardInteractionListener,
    options: ProductCellOptions
) {
    // requiredHeight fixes the row at 115 dp even when the parent offers different height
    // constraints.
    Row(
        modifier = modifier
            .requiredHeight(cardPadding)
            .clickable { interactionListener.onCardSettled(state) }
            .withBackground(theme?.backgroundColor)
            .applyBorder(theme?.borderStyle)
    ) {
        // The image box and the text column share the width left after the unweighted buttons
        // column is measured, in the ratio 11 to 35; with 460 dp left over the image gets 110 dp
        // and the text 350 dp.
        Box(modifier = Modifier.weight(0.11f).height(cardPadding)) {
            ShopifyImages.ConstrainedImage(
                modifier = Modifier.height(cardPadding),
                imageUrl = state.imageUrl,
                contentScale = ContentScale.FillWidth
            )
            // Badges are drawn after the image, so they lie on top of it, each placed at its own
            // corner alignment; null entries in the tag list are skipped.
            LocalVennConfig.current.analytics.cellConfig.cornerTags.forEach { tag ->
                tag?.let {
                    renderCornerBadge(
                        modifier = Modifier.align(it.alignment.toComposeAlignment()),
                        cornerTag = it,
                        state = state
                    )
                }
            }
        }
        Column(
            modifier = Modifier.fillMaxHeight().weight(0.35f),
            verticalArrangement = Arrangement.Center
        ) {
            TextComposables.labeledText(
                text = state.brandName,
                style = theme?.title,
                            )
            TextComposables.labeledText(
                text = state.productName,
                style = theme?.subtitle,
                            )
            (state.basketQuantity as? VariationState.Known)?.variationName?.let { variationName ->
                TextComposables.labeledText(
                    text = variationName,
                    style = theme?.subtitle,
                                    )
            }
            // The note is limited to two lines and is left out when null.
            state.note?.let {
                TextComposables.labeledText(
                    text = it,
                    style = theme?.attributeDescription,
                    maxLines = 2,
                    minLines = 1,
                                    )
            }
            // The weighted spacer takes the free height and pushes the price row to the bottom of
            // the column.
            Spacer(modifier = Modifier.weight(1f))
            DiscountedPriceRow(state, theme)
        }
        // This column has no weight, so it keeps its natural width and is measured before the
        // weighted children.
        ProductCardButtons(state, interactionListener, theme, options)
    }
}

/**
 * Shows the optional wishlist toggle at the top and, at the bottom, the quantity controls and
 * add-to-basket row, right-aligned.
 */
@Composable
fun ProductCardButtons(
    state: ProductState,
    interactionListener: app.cards.ui.CardInteractionListener,
    theme: ProductCellTheme?,
    options: ProductCellOptions
) {
    Column(horizontalAlignment = Alignment.End) {
        if (options.isAddToWishlistEnabled) {
            renderToggleSwitchRow(
                state = state,
                interactionListener = interactionListener,
                theme = theme
            )
        }
        // The spacer splits the column, keeping the wishlist toggle at the top and the controls
        // below it at the bottom.
        Spacer(modifier = Modifier.weight(1f))
        (state.basketQuantity as? VariationState.Known)?.let {
            // Quantity controls need both a Known basket quantity and the enabled option.
            if (options.isQuantityPickerEnabled)
                ProductQuantityControls(
                    state = state,
                    interactionListener = interactionListener,
                    theme = theme
                )
        }

        if (options.isAddToBasketEnabled) {
            renderActionButtonRow(
                state = state,
                interactionListener = interactionListener,
                theme = theme
            )
        }
    }
}

/**
 * Prices for the card body: current price, then the same sale row as PriceSection but without its
 * alignment or bottom padding.
 */
@Composable
fun DiscountedPriceRow(
    state: ProductState,
    theme: ProductCellTheme?,
) {
    // Padding is taken from the subtitle style and not from any price style.
    Column(
        modifier = Modifier.applyPadding(theme?.subtitle?.padding),
        verticalArrangement = Arrangement.Bottom
    ) {
        TextComposables.labeledText(
            text = state.currentPrice.currentPrice,
            style = theme?.currentPriceStyle(state.currentPrice),
                    )

        if (state.currentPrice.isOnSale) {
            Row {
                // Relies on an on-sale price being an OriginalPrice whose discount state is
                // Discounted.
                val statePrice = state.currentPrice as PriceState.OriginalPrice
                TextComposables.labeledText(
                    text = statePrice.discountState.lowestPrice,
                    style = theme?.originalPrice?.let {
                        // Copies the style with a strikethrough and does not change the theme.
                        it.copy(textStyle = it.textStyle.copy(textDecoration = "strikethrough"))
                    },
                                    )

                TextComposables.labeledText(
                    text = stringResource(R.string.product_row_description_discount_format_separator),
                    style = theme?.discountPercentage,
                                    )
                TextComposables.labeledText(
                    text = stringResource(
                        R.string.product_row_description_discount_percentage_format,
                        (statePrice.discountState as ProductDiscountState.Discounted).percentage
                    ),
                    style = theme?.discountPercentage,
                                    )
            }
        }
    }
}

/**
 * Picks the card layout for the given orientation.
 */
@Composable
fun ProductCard(
    modifier: Modifier = Modifier,
    state: ProductState,
    interactionListener: app.cards.ui.CardInteractionListener,
    orientation: ProductCardOrientation,
    options: ProductCellOptions,
    theme: ProductCellTheme?,
    compactCorporateCard: Boolean
) {

    when (orientation) {
        ProductCardOrientation.HETEROGENEOUS -> {
            // The heterogeneous body is stretched to the full width it is offered.
            ProductCardBody(modifier.fillMaxWidth(), state, theme, interactionListener, options)
        }

        // compactCorporateCard is passed on as the enabled argument.
        ProductCardOrientation.HOMOGENEOUS -> renderCard(
            modifier = modifier,
            state = state,
            cellTheme = theme,
            options = options,
            interactionListener = interactionListener,
            enabled = compactCorporateCard
        )

        else -> {}
    }
}
