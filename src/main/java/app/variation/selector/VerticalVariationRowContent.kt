/*
 * Wraps one variation's card content in a Material Card whose shape, border, background, elevation
 * and outer padding come from attributes.variationCard. Color strings are converted with
 * parseColor, and a missing color becomes Color.Unspecified. The Ready state's product is passed
 * down as the state that the card's click handler searches.
 */
package app.variation.selector

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.dp
import app.pricing.PriceCalculator
import app.product3.ProductVariationState
import app.ui.util.parseColor
import product.Product
import product.ProductVariationConfig
import presentation.product.state.ViewState

@Composable
fun VerticalVariationRowContent(
    selectorState: ViewState.Ready,
    product: Product,
    variation: ProductVariationConfig,
    attributes: VVerticalVariationSelectorAttributes,
    currencyHandler: PriceCalculator,
    onVariationClicked: (ProductVariationState) -> Unit,
) {
    // All card styling is read from the shared variationCard attributes, so every card in the list
    // looks the same.
    val card = attributes.variationCard
    // Elevation is taken from the attribute's numeric value and treated as dp.
    val elevation = card.elevation.value.dp
    val backgroundColor = card.backgroundColor?.color?.let { Color(parseColor(it)) } ?: Color.Unspecified
    val border = card.border
    // The border color falls back to Color.Unspecified when the attributes carry no color.
    val borderColor = border.color?.color?.let { Color(parseColor(it)) } ?: Color.Unspecified

    // Padding is applied outside the card, and one cornerRadius drives both the card shape and its
    // border outline.
    Card(
        modifier = Modifier.fillMaxWidth().padding(card.padding.dp),
        shape = RoundedCornerShape(border.cornerRadius.dp),
        backgroundColor = backgroundColor,
        border = BorderStroke(border.width.dp, SolidColor(borderColor)),
        elevation = elevation,
    ) {
        // selectorState.product is the ProductState that SelectMatchingVariation searches by
        // variationId on click.
        VariationCardContent(
            product = product,
            attributes = attributes,
            variation = variation,
            currencyHandler = currencyHandler,
            selectorState = selectorState,
            variationState = selectorState.product,
            onVariationSelected = onVariationClicked,
        )
    }

}
