/*
 * Draws one variation card as a row: the variation image on the left and a column on the right
 * holding the variation name and a price button. The image and column share the width by weights
 * 0.4 and 1, so the image gets about 0.4/1.4, roughly 29 percent. The button is styled from
 * selectButton attributes, switching to the selected font color, border and background when this
 * card's variationId equals the Ready state's selected variation. Clicking it runs
 * SelectMatchingVariation, which resolves the matching ProductVariationState from the ProductState
 * and hands it to onVariationSelected.
 */
package app.variation.selector

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.dropdown.ShopifyImages.ImageWithPlaceholder
import presentation.product.state.ViewState
import app.product3.ProductVariationState
import app.product3.ProductState
import app.pricing.PriceCalculator
import product.Product
import product.ProductVariationConfig
import theme.LabelAlignment
import theme.LabelTheme
import theme.ListCellThemeImage
import theme.Padding
import theme.TextStyle2
import theme.BorderStyle
import app.dropdown.TextComposables

/**
 * Takes the config variation for display and the separate ProductState for the click lookup, so
 * both must describe the same variationIds for the click to find a match.
 */
@Composable
fun VariationCardContent(
    product: Product,
    attributes: VVerticalVariationSelectorAttributes,
    variation: ProductVariationConfig,
    currencyHandler: PriceCalculator,
    selectorState: ViewState.Ready,
    variationState: ProductState,
    onVariationSelected: (ProductVariationState) -> Unit,
) {

    // The image URL is the first product image whose imageId equals the variation's imageId, or an
    // empty string when none matches.
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {

        // ⭐ Variation Image on the left
        ImageWithPlaceholder(
            imageUrl = product.images.firstOrNull { it.imageId == variation.imageId }
                ?.url ?: "",
            theme = ListCellThemeImage(
                width = attributes.variationCard.image.width,
                heightMultiplier = attributes.variationCard.image.heightMultiplier?.toFloat()
            ),
            modifier = Modifier.weight(0.4f)
        )

        // SpaceBetween pushes the name to the top and the price button toward the bottom of the
        // column's height.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.SpaceBetween,
        ) {
            // Variation name
            val nameAttributes = attributes.variationCard.variationName
            // Missing name attributes fall back to an empty font name, font size 0 and a fixed
            // fallback color string for both text and background.
            TextComposables.labeledText(
                text = variation.variationName,
                labelTheme = LabelTheme(
                    textAlignment = LabelAlignment.Start,
                    textStyle = TextStyle2(
                        nameAttributes.fontType?.name ?: "",
                        nameAttributes.fontSize ?: 0,
                        nameAttributes.fontColor?.color ?: "#00FFFFFF",
                        false,
                        null,
                        1.0f,
                        null,
                        null,
                    ),
                    padding = Padding.ZERO,
                    borderStyle = BorderStyle.DEFAULT,
                    backgroundColor = nameAttributes.backgroundColor?.color ?: "#00FFFFFF",
                ),
                enabled = true,
            )

            // Fixed 8dp gap between the name and the price button.
            Spacer(Modifier.height(8.dp))

            // The price text is computed by the PriceCalculator from the product and this
            // variation, and becomes the button's label.
            val priceText = currencyHandler.formatPrice(product, variation)
            // Every nullable button attribute below falls back the same way as the name label; the
            // selected and unselected variants are chosen per property.
            val buttonAttributes = attributes.variationCard.selectButton

            // Should this card be selected?
            val isSelected =
                (selectorState.selectedVariation?.variationId ==
                        variation.variationId)

            // Label theme
            val labelTheme = LabelTheme(
                textAlignment = LabelAlignment.Center,
                textStyle = TextStyle2(
                    buttonAttributes.fontType?.name ?: "",
                    buttonAttributes.fontSize ?: 0,
                    (if (isSelected) buttonAttributes.selectedFontColor else buttonAttributes.fontColor)
                        ?.color ?: "#00FFFFFF",
                    false,
                    null,
                    1.0f,
                    null,
                    null,
                ),
                padding = Padding.ZERO,
                borderStyle = if (isSelected) buttonAttributes.selectedBorder.toLabelStyle() else buttonAttributes.border.toLabelStyle(),
                backgroundColor = (if (isSelected) buttonAttributes.selectedColor else buttonAttributes.backgroundColor)
                    ?.color ?: "#00FFFFFF",
            )
            // The price button has a fixed 30dp by 100dp size, so long price text must fit that
            // box.
            TextComposables.labeledText(
                modifier = Modifier.height(30.dp).width(100.dp),
                text = priceText,
                labelTheme = labelTheme,
                onClick = SelectMatchingVariation(variationState, onVariationSelected, variation),
                enabled = true,
            )

            // Trailing 8dp gap below the button.
            Spacer(Modifier.height(8.dp))
        }
    }
}
