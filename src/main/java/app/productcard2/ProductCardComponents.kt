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
import app.cart.ui.quantityControls
import app.checkout.ui.ActionButtonRow
import app.checkout.ui.BadgeSection
import app.checkout.ui.ToggleSwitchRow
import app.dropdown.LocalAppConfig
import app.dropdown.TextComposables
import app.dropdown.ShopifyImages
import app.dropdown.applyBackground
import app.dropdown.applyBorder
import app.dropdown.applyPadding
import app.layout.toComposeAlignment
import app.pricing.currentPrice
import app.pricing.currentPriceStyle
import app.pricing.isOnSale
import app.pricing.lowestPrice
import app.product3.PriceState
import app.product3.ProductDiscountState
import app.product3.ProductState
import app.product3.VariationState
import app.cards.ui.CardInteractionListener
import app.storeinfo.ProductCellOptions
import plp.ProductCellTheme
import co.tapcart.app.store.R
import theme.LabelAlignment
import theme.Padding

/**
 * Price block in which both the current price and the sale line follow the alignment of the
 * current price style.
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
        // When there is no theme, or the price style has no alignment, the price lines align to
        // the start.
        val textAlignment = when (theme?.currentPriceStyle(state.originalPrice)?.alignment) {
            LabelAlignment.START, null -> Alignment.Start
            LabelAlignment.END -> Alignment.End
            LabelAlignment.CENTER -> Alignment.CenterHorizontally
        }

        TextComposables.labeledText(
            modifier = Modifier.align(textAlignment),
            text = state.originalPrice.currentPrice,
            style = theme?.currentPriceStyle(state.originalPrice),
            isHtml = false
        )

        if (state.originalPrice.isOnSale) {
            // Bottom padding comes from the price label theme, 4 when it has none
            val bottomPadding = theme?.currentPriceStyle(state.originalPrice)?.padding?.bottom ?: 4
            Row(
                modifier = Modifier
                    .align(textAlignment)
                    .applyPadding(Padding(bottom = bottomPadding))
            ) {
                // isOnSale must only be true for an OriginalPrice whose discountState is
                // Discounted; otherwise this cast, or the Discounted cast below, throws
                // ClassCastException.
                val statePrice = state.originalPrice as PriceState.OriginalPrice
                TextComposables.labeledText(
                    text = statePrice.discountState.lowestPrice,
                    style = theme?.originalPrice?.let {
                        // Strikethrough is applied to a copy of the theme style. With no theme,
                        // the style is null and the old price is not struck through.
                        it.copy(textStyle = it.textStyle.copy(textDecoration = "strikethrough"))
                    },
                    isHtml = false
                )
                TextComposables.labeledText(
                    text = stringResource(R.string.product_row_description_discount_format_separator),
                    style = theme?.discountPercentage,
                    isHtml = false
                )
                // The percentage is formatted into the string resource after the separator, so
                // both share the discountPercentage style.
                TextComposables.labeledText(
                    text = stringResource(
                        R.string.product_row_description_discount_percentage_format,
                        (statePrice.discountState as ProductDiscountState.Discounted).percentage
                    ),
                    style = theme?.discountPercentage,
                    isHtml = false
                )
            }
        }
    }
}

/**
 * Used as the fixed height of the whole card row and of the image, not as padding.
 */
val cardPadding = 115f.dp

@Composable
fun ProductCardBody(
    modifier: Modifier = Modifier,
    state: ProductState,
    theme: ProductCellTheme?,
    interactionListener: CardInteractionListener,
    options: ProductCellOptions
) {
    // requiredHeight keeps the card at 115dp even when the parent offers a smaller or larger
    // height.
    Row(
        modifier = modifier
            .requiredHeight(cardPadding)
            .clickable { interactionListener.onProductClicked(state) }
            .applyBackground(theme?.background)
            .applyBorder(theme?.border)
    ) {
        // The buttons column has no weight, so it is measured first, and the width left over is
        // split 11:35 between image and text. With 460dp left, the image gets 110dp and the text
        // 350dp.
        Box(modifier = Modifier.weight(0.11f).height(cardPadding)) {
            ShopifyImages.ConstrainedImage(
                modifier = Modifier.height(cardPadding),
                imageUrl = state.imageUrl,
                contentScale = ContentScale.FillWidth
            )
            // Null entries in cornerTags are skipped. Each badge is placed by its own alignment
            // inside the image box.
            LocalAppConfig.current.productCellConfig().cornerTags.forEach { tag ->
                tag?.let {
                    BadgeSection.renderCornerBadge(
                        tag = it.alignment.toComposeAlignment(),
                        cornerTag = it,
                        product = state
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
                isHtml = false
            )
            TextComposables.labeledText(
                text = state.productName,
                style = theme?.subtitle,
                isHtml = false
            )
            (state.variationState as? VariationState.KnownVariation)?.variationName?.let { variationName ->
                TextComposables.labeledText(
                    text = variationName,
                    style = theme?.subtitle,
                    isHtml = false
                )
            }
            // A note is shown only when present and is capped at two lines.
            state.note?.let {
                TextComposables.labeledText(
                    text = it,
                    style = theme?.attributeDescription,
                    maxLines = 2,
                    minLines = 1,
                    isHtml = false
                )
            }
            // The weighted spacer takes all free height, so the price row sits at the bottom and
            // the Center arrangement only applies when there is no free height.
            Spacer(modifier = Modifier.weight(1f))
            DiscountedPriceRow(state, theme)
        }
        ProductCardButtons(state, interactionListener, theme, options)
    }
}

@Composable
fun ProductCardButtons(
    state: ProductState,
    interactionListener: app.cards.ui.CardInteractionListener,
    theme: ProductCellTheme?,
    options: ProductCellOptions
) {
    Column(horizontalAlignment = Alignment.End) {
        if (options.addToWishlistEnabled) {
            ToggleSwitchRow.renderToggleSwitchRow(
                state = state,
                listener = interactionListener,
                theme = theme
            )
        }
        // This pushes the quantity controls and the basket button to the bottom, leaving the
        // wishlist toggle at the top.
        Spacer(modifier = Modifier.weight(1f))
        (state.variationState as? VariationState.KnownVariation)?.let {
            // The quantity picker needs both a known variation and the option enabled.
            if (options.quantityPickerEnabled)
                quantityControls(
                    state = state,
                    interactionListener = interactionListener
                )
        }

        if (options.addToBasketEnabled) {
            ActionButtonRow.renderActionButtonRow(
                state = state,
                interactionListener = interactionListener,
                theme = theme
            )
        }
    }
}

@Composable
fun DiscountedPriceRow(
    state: ProductState,
    theme: ProductCellTheme?,
) {
    // Padding comes from the subtitle style rather than the price style, so the prices line up
    // with the product name above.
    Column(
        modifier = Modifier.applyPadding(theme?.subtitle?.padding),
        verticalArrangement = Arrangement.Bottom
    ) {
        TextComposables.labeledText(
            text = state.originalPrice.currentPrice,
            style = theme?.currentPriceStyle(state.originalPrice),
            isHtml = false
        )

        // The same cast rule as in PriceSection applies here.
        if (state.originalPrice.isOnSale) {
            Row {
                val statePrice = state.originalPrice as PriceState.OriginalPrice
                TextComposables.labeledText(
                    text = statePrice.discountState.lowestPrice,
                    style = theme?.originalPrice?.let {
                        it.copy(textStyle = it.textStyle.copy(textDecoration = "strikethrough"))
                    },
                    isHtml = false
                )

                TextComposables.labeledText(
                    text = stringResource(R.string.product_row_description_discount_format_separator),
                    style = theme?.discountPercentage,
                    isHtml = false
                )
                TextComposables.labeledText(
                    text = stringResource(
                        R.string.product_row_description_discount_percentage_format,
                        (statePrice.discountState as ProductDiscountState.Discounted).percentage
                    ),
                    style = theme?.discountPercentage,
                    isHtml = false
                )
            }
        }
    }
}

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

    // Any other orientation renders nothing.
    when (orientation) {
        ProductCardOrientation.HETEROGENEOUS -> {
            // compactCorporateCard has no effect in this layout; only the homogeneous card uses
            // it.
            ProductCardBody(modifier.fillMaxWidth(), state, theme, interactionListener, options)
        }

        ProductCardOrientation.HOMOGENEOUS -> ProductCardView.renderCard(
            modifier = modifier,
            state = state,
            theme = theme,
            options = options,
            listener = interactionListener,
            compactCorporateCard = compactCorporateCard
        )

        else -> {}
    }
}
