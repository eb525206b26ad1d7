/*
 * Renders a product card in Compose as a white, bordered, centred column. ProductCard stacks the
 * BaseModuleView output, then renderProductInfo, then an optional notify-me label.
 * renderProductInfo shows the brand, the product name, an optional variation note and, last, the
 * price row from renderPriceAndBadges. The theme is nullable throughout, and a null theme or a
 * null theme part only drops that label's styling. The notify-me label appears only for
 * out-of-stock products whose theme defines it, and its tap goes through OnStateClick.
 */
package app.product.card

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.cards.ui.CardInteractionListener
import app.cards.ui.localCardEnabled
import app.dropdown.TextComposables
import app.dropdown.VennTypography
import app.product3.PriceState
import app.product3.ProductState
import app.product3.VariationState
import plp.ProductCellTheme
import app.storeinfo.ProductCellOptions
import app.core.ActivityScopeModule
import co.tapcart.app.store.R
import theme.BorderStyle

@Composable
fun renderPriceAndBadges(state: ProductState, modifier: ProductCellTheme?) {
    // SpaceBetween keeps the price group at the start of the row and the loyalty badges at the
    // end.
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        Row {
            VennTypography.labeledText(
                str = ActivityScopeModule.currentPriceText(state.currentPrice),
                labelTheme = modifier?.let { ActivityScopeModule.priceLabelTheme(it, state.currentPrice) }
            )
            // The cast on the next label assumes this check is true only for
            // PriceState.OriginalPrice; any other price type would throw ClassCastException there.
            if (ActivityScopeModule.hasOriginalPrice(state.currentPrice)) {
                Spacer(Modifier.width(4.dp))
                VennTypography.labeledText(
                    str = ActivityScopeModule.formatPrice((state.currentPrice as PriceState.OriginalPrice).discountState),
                    labelTheme = modifier?.originalPrice?.let {
                        it.copy(textStyle = it.textStyle.copy(textDecoration = "strikethrough"))
                    }
                )
            }
        }

        // Each badge gets its own label, and "C/O" is shown when the badge has no content or no
        // text.
        state.loyaltyBadges.forEach { badge ->
            VennTypography.labeledText(
                str = badge.getContent()?.text ?: "C/O",
                labelTheme = badge.getContent()
            )
        }
    }
}

@Composable
fun renderProductInfo(
    modifier: Modifier = Modifier,
    state: ProductState,
    theme: ProductCellTheme?
) {
    // The minimum height of 80dp lets the trailing weighted spacer absorb any extra height.
    Column(modifier = modifier.heightIn(min = 80.dp)) {
        VennTypography.labeledText(str = state.brandName, labelTheme = theme?.title)
        // The fixed 36dp height reserves the same space whether the two-line, ellipsised name
        // fills one line or two.
        Column(modifier = Modifier.height(36.dp)) {
            VennTypography.labeledText(
                str = state.productName,
                labelTheme = theme?.subtitle?.let {
                    // Top and bottom padding are zeroed so the name fits inside the fixed box.
                    it.copy(padding = it.padding.copy(top = 0, bottom = 0))
                },
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
        }
        // A note appears only for a KnownVariation with a non-null note; any other variation shows
        // nothing.
        val str = (state.variationState as? VariationState.KnownVariation)?.note
        if (str != null) {
            VennTypography.labeledText(str = str, labelTheme = theme?.subtitle)
        }
        renderPriceAndBadges(state = state, modifier = theme)
        Spacer(Modifier.weight(1f))
    }
}

@Composable
fun ProductCard(
    modifier: Modifier = Modifier,
    options: ProductCellOptions,
    style: ProductCellTheme?,
    state: ProductState,
    interactionListener: CardInteractionListener
) {
    Column(
        modifier = TextComposables.withBorder(
            modifier.background(Color.White),
            if (localCardEnabled.current) BorderStyle.Default else style?.borderStyle
        ),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        BaseModuleView.render(Modifier.fillMaxWidth(), options, style, state, interactionListener)
        renderProductInfo(modifier = Modifier.fillMaxWidth().wrapContentHeight(), state = state, theme = style)
        // Notify-me needs both an out-of-stock product and a notifyMe style in the theme.
        if (state.isOutOfStock) {
            val notifyMe = style?.actions?.notifyMe
            if (notifyMe != null) {
                VennTypography.labeledText(
                    str = stringResource(R.string.notify_me),
                    labelTheme = notifyMe,
                    state = OnStateClick(state, interactionListener)
                )
            }
        }
    }
}
