/*
 * A composable that renders the product details by passing every argument, unchanged and in the
 * same order, on to SubscriptionQuantitySection.
 */
package app.modular.product

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.product3.ProductState
import app.product3.ProductVariationState
import app.ui.util2.SubscriptionQuantitySection
import com.dorravex.model.config.SubscriptionSelectorTheme
import com.dorravex.presentation.modular.product.ModularProductViewViewModel
import theme.LabelTheme

@Composable
fun ProductDetailsContent(
    modifier: Modifier,
    state: ProductState,
    animation: ProductVariationState,
    theme: SubscriptionSelectorTheme,
    selectedIndex: MutableState<Int>,
    pdp_index_textStyle: LabelTheme,
    viewModel: ModularProductViewViewModel
) {
    // selectedIndex is passed as the MutableState object itself, so any write the section makes
    // reaches the caller's state.
    SubscriptionQuantitySection(
        modifier, state, animation, theme, selectedIndex, pdp_index_textStyle, viewModel  )
}
