/*
 * Shows the vertical variation selector inside renderVenn. A Ready state fetches the product by id
 * from ProductsService and lists one card per variation, while any other state shows a centered
 * loading indicator. The list column applies the attributes' background, padding and cell spacing.
 * An extension converts BorderAttributes into the BorderStyle used for the card's price button.
 */
package app.variation.selector

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.product3.ProductVariationState
import app.pricing.PriceCalculator
import app.dropdown.renderVenn
import app.dropdown.withBackground
import products.ProductsService
import app.dropdown.LoadingIndicatorHolder.LoadingIndicator
import theme.BorderStyle
import app.venn.core.VennConfig
import rq.BorderAttributes
import product.Product
import presentation.product.state.ViewState

@Composable
fun VerticalVariationSelector(
    vennConfig: VennConfig,
    state: ViewState,
    attributes: VVerticalVariationSelectorAttributes,
    productsService: ProductsService,
    currencyHandler: PriceCalculator,
    onVariationClicked: (ProductVariationState) -> Unit,
) {
    renderVenn(
        vennConfig = vennConfig,
    ) {
        // Only ViewState.Ready carries the product and selection the list needs; every other state
        // falls to the loading branch.
        when (state) {
            is ViewState.Ready -> {
                // The product is looked up by the state's product id; a null result is passed on
                // and handled in VariationList.
                VariationList(
                    selectorState = state,
                    product = productsService.getProductById(state.product.id),
                    attributes = attributes,
                    currencyHandler = currencyHandler,
                    onVariationClicked = onVariationClicked,
                )
            }
            else -> {
                // Not ready yet: centered indicator
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.Center,
                ) {
                    // Shown until the state becomes Ready.
                    LoadingIndicator()
                }
            }
        }
    }
}

@Composable
fun VariationList(
    selectorState: ViewState.Ready,
    product: Product?,
    attributes: VVerticalVariationSelectorAttributes,
    currencyHandler: PriceCalculator,
    onVariationClicked: (ProductVariationState) -> Unit,
) {
    // spacedBy puts cellSpacing only between cells, so three cards with cellSpacing 8 get two
    // gaps, 16dp in total.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .withBackground(attributes.backgroundColor?.color)
            .padding(attributes.padding.dp),
        verticalArrangement = Arrangement.spacedBy(attributes.cellSpacing.dp, Alignment.Top),
    ) {
        // With no product the column still draws its background and padding but has no cards.
        if (product != null) {
            // Cards follow the order of the fetched product's variations, not the state's list.
            product.variations.forEach { variation ->
                VerticalVariationRowContent(
                    selectorState = selectorState,
                    product = product,
                    variation = variation,
                    attributes = attributes,
                    currencyHandler = currencyHandler,
                    onVariationClicked = onVariationClicked,
                )
            }
        }
    }
}

// Converts BorderAttributes to a BorderStyle
fun BorderAttributes.toLabelStyle(): BorderStyle {
    // A missing border color falls back to the same fixed color string used elsewhere.
    val selectedColorInt = color?.color ?: "#00FFFFFF"
    // Corner radius and width are copied unchanged.
    return BorderStyle(
        cornerRadius = cornerRadius,
        color = selectedColorInt,
        width = width,

        )
}
