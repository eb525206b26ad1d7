/*
 * Lays out a product card in Compose: a clickable row holding the image and a text column, with an
 * action button row pinned to the top end and an optional toggle and quantity control stacked at
 * the bottom end, each gated by a flag in ProductCellOptions. The same ProductState, listener and
 * nullable theme are passed to every child. BadgeSection builds the text column and calls PriceRow
 * last.
 */
package app.product.card

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.cards.ui.CardInteractionListener
import app.checkout.ui.ToggleSwitchRow
import app.checkout.ui.renderActionButtonRow
import app.dropdown.TextComposables.labeledText
import app.product3.PriceState
import app.product3.ProductState
import app.product3.VariationState
import app.storeinfo.ProductCellOptions
import app.ui.ComposeUtils
import plp.ProductCellTheme
import theme.Padding

/**
 * Product card: image and details side by side, with optional actions
 * at the top end and the bottom end of the card.
 */
@Composable
fun ProductCardContent(
    modifier: Modifier = Modifier,
    state: ProductState,
    interactionListener: CardInteractionListener,
    options: ProductCellOptions,
    styles: ProductCellTheme?
) {
    // Box lets the button row and the bottom column be placed over the row through their own align
    // modifiers; later children draw above earlier ones, so both sit on top of the row.
    Box {
        // The caller's modifier goes on this row, which fills the Box and leaves 32.dp at its end.
        // A tap calls onCardSettled through StateResetAction.
        Row(
            modifier = modifier
                .fillMaxSize()
                .clickable(onClick = StateResetAction(interactionListener, state))
                .padding(start = 4.dp, end = 32.dp)
                .align(Alignment.CenterStart),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weights 0.4 and 0.6 split the row's width, 40% for the image and 60% for the text.
            // The copy turns off the image overlay and badge for this card only, leaving the
            // caller's options unchanged.
            ProductCardImage(
                modifier = Modifier.weight(0.4f),
                state = state,
                interactionListener = interactionListener,
                options = options.copy(imageOverlayEnabled = false, imageBadgeEnabled = false),
                styles = styles
            )
            BadgeSection(Modifier.weight(0.6f), state, styles)
        }

        // When addToBasketEnabled is false, no button row is composed at all.
        if (options.addToBasketEnabled) {
            renderActionButtonRow(
                Modifier.align(Alignment.TopEnd),
                state,
                interactionListener,
                styles = styles
            )
        }

        // When both flags are set, the toggle sits above the quantity control; when neither is
        // set, the column stays empty.
        Column(modifier = Modifier.align(Alignment.BottomEnd)) {
            if (options.toggleSwitchEnabled) {
                ToggleSwitchRow(
                    state = state,
                    interactionListener = interactionListener,
                    styles = styles
                )
            }

            if (options.quantityPickerEnabled) {
                ProductQuantityControl(
                    state = state,
                    interactionListener = interactionListener,
                    styles = styles
                )
            }
        }
    }
}

/**
 * Shows an extra struck-through line above the current price only when isOriginalPrice holds; the
 * cast below relies on that check.
 */
@Composable
fun PriceRow(
    state: ProductState,
    styles: ProductCellTheme?
) {
    Column {
        if (ComposeUtils.isOriginalPrice(state.currentPrice)) {
            // This is an OriginalPrice
            val originalPrice = state.currentPrice as PriceState.OriginalPrice
            // The struck line's text comes from discountState of the original price, not from
            // currentPrice itself.
            val originalText = ComposeUtils.formatPrice(originalPrice.discountState)

            // Original price is shown struck through
            labeledText(
                textLabel = originalText,
                labelTheme = styles?.originalPriceLabel?.let {
                    // Sets bottom padding to 12 and keeps the theme's other padding sides when it
                    // has padding; otherwise it uses a new Padding with only bottom 12. Without
                    // originalPriceLabel in styles, labelTheme is null.
                    it.copy(
                        textStyle = it.textStyle.copy(textDecoration = "strikethrough"),
                        padding = it.padding?.copy(bottom = 12) ?: Padding(bottom = 12)
                    )
                },
                isHtml = false
            )
        }

        // Current price (or only price if no original price)
        Row(modifier = Modifier.fillMaxWidth()) {
            // Both the text and the theme are derived from currentPrice, so the styling can differ
            // by price kind; null styles gives a null theme.
            labeledText(
                textLabel = ComposeUtils.priceText(state.currentPrice),
                labelTheme = styles?.let { ComposeUtils.priceLabelTheme(it, state.currentPrice) },
                isHtml = false
            )
        }
    }
}

@Composable
fun BadgeSection(
    modifier: Modifier = Modifier,
    state: ProductState,
    styles: ProductCellTheme?,
) {
    // From top to bottom: a one-line label from imageUrl, the name with its badges, the variation
    // name, then the prices.
    Column(modifier = modifier) {
        labeledText(
            textLabel = state.imageUrl,
            labelTheme = styles?.imageViewLabel,
            maxLines = 1,
            isHtml = false
        )

        Row {
            labeledText(
                textLabel = state.productName,
                labelTheme = styles?.titleLabel,
                isHtml = false
            )
            // The weight 1 spacer takes the leftover width, pushing the loyalty badges to the
            // row's end.
            Spacer(Modifier.weight(1f))

            // Each badge is themed by its own content and labelled with its text, or an empty
            // string when content is null; an empty list adds nothing.
            state.loyaltyBadges.forEach { badge ->
                labeledText(
                    textLabel = badge.content?.text ?: "" ,
                    labelTheme = badge.content,
                    isHtml = false
                )
            }
        }

        // Only a KnownVariation with a non-null variationName adds a line, styled like the title;
        // any other variation state adds none.
        when(val variationState = state.variationState) {
            is VariationState.KnownVariation -> {
                variationState.variationName?.let {
                    labeledText(
                        textLabel = it,
                        labelTheme = styles?.titleLabel,
                        isHtml = false
                    )
                }
            }
            else -> Unit
        }

        PriceRow(state, styles)
    }
}
