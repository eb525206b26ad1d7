/*
 * Wraps SubscriptionSelector in a composable lambda that captures the theme, product, states, view
 * model, formatter, label and options, so a caller can hold or pass this content and invoke it
 * later inside composition.
 */
package app.modular.product

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.venn.core.PriceFormatter
import com.dorravex.model.config.SubscriptionOptions
import com.dorravex.model.config.SubscriptionSelectorTheme
import com.dorravex.presentation.modular.product.ModularProductViewViewModel
import presentation.product.state.ViewState

/**
 * This function is not composable itself, so it can build the lambda outside composition.
 */
fun SubscriptionSelectorRecomposer(
    theme: SubscriptionSelectorTheme,
    product: ViewState.Ready,
    expandedState: MutableState<SubscriptionSelection?>,
    viewModel: ModularProductViewViewModel,
    linker: PriceFormatter,
    selectedIndex: MutableState<Int?>,
    priceLabel: String,
    subOptions: SubscriptionOptions,
): @Composable () -> Unit {
    return {
        SubscriptionSelector(
            theme,
            product,
            expandedState,
            viewModel,
            linker,
            selectedIndex,
            priceLabel,
            subOptions,
        )
    }
}
