/*
 * A composable that emits one dropdown item per quantity from 1 to animation.maxQuantity
 * inclusive; a maxQuantity below 1 gives an empty range and no items.
 */
package app.modular.product

import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.product3.ProductVariationState
import com.dorravex.model.config.SubscriptionSelectorTheme
import com.dorravex.presentation.modular.product.ModularProductViewViewModel

@Composable
fun SubscriptionDropdownContent2(
    animation: ProductVariationState,
    selectedIndex: MutableState<Int>,
    viewModel: ModularProductViewViewModel,
    expanded: MutableState<Boolean>,
    theme: SubscriptionSelectorTheme
) {
    (1..animation.maxQuantity).forEach { pdpIndex ->
        DropdownMenuItem(
            onClick = SelectPdpIndexAction(selectedIndex, pdpIndex, viewModel, expanded)
        ) {
            // Each item's click handler is built with that item's own index plus the shared
            // selectedIndex and expanded states.
            SubscriptionDropdownItem(pdpIndex = pdpIndex, theme = theme)
        }
    }
}
