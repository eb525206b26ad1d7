package app.dropdown

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.modular.product.DismissStateAction
import app.modular.product.ShowBottomSheetAction
import app.product3.ProductState
import app.product3.ProductVariationState
import com.dorravex.model.config.SubscriptionSelectorTheme
import com.dorravex.presentation.modular.product.ModularProductViewViewModel
import theme.LabelTheme

/**
 * The subscription's delivery frequency: the selected selling plan's name (or the first plan's),
 * which opens a menu of the variation's plans. Drawn only when the variation has more than one.
 */
@Composable
fun SubscriptionFrequencyDropdown(
    modifier: Modifier,
    variation: ProductVariationState,
    theme: SubscriptionSelectorTheme,
    viewModel: ModularProductViewViewModel,
    labelTheme: LabelTheme?,
) {
    val expanded = remember { mutableStateOf(false) }
    if (variation.sellingPlans.size > 1) {
        Column {
            TextComposables("Frequency", theme.labels)
            Row(modifier) {
                val planName = variation.selectedSellingPlan?.name ?: variation.sellingPlans.first().name ?: ""
                // The subscription dropdown theme wins; labelTheme is only the fallback.
                ThemedText(planName, theme.subscriptionDropdown ?: labelTheme, onClick = { expanded.value = true }, singleLine = true)
                DropdownMenu(expanded.value, { expanded.value = false }, Modifier.heightIn(max = 500.dp)) {
                    for (sellingPlan in variation.sellingPlans) {
                        DropdownMenuItem(onClick = DismissStateAction(viewModel, expanded, sellingPlan)) {
                            ThemedText(sellingPlan.name ?: "", theme.dropdown)
                        }
                    }
                }
            }
        }
    }
}

/**
 * The quantity of a purchase option; a tap opens the quantity picker, whose pick goes into
 * [quantityState] and the view model.
 */
@Composable
fun SubscriptionQuantityDropdown(
    modifier: Modifier,
    product: ProductState,
    variation: ProductVariationState,
    theme: SubscriptionSelectorTheme,
    quantityState: MutableState<Int>,
    labelTheme: LabelTheme?,
    viewModel: ModularProductViewViewModel,
) {
    val context = LocalContext.current
    Column {
        TextComposables("Quantity", theme.labels)
        Row(modifier) {
            // The label theme falls back to labelTheme when the selector has no quantity dropdown.
            ThemedText(
                quantityState.value.toString(),
                theme.quantityDropdown ?: labelTheme,
                onClick = ShowBottomSheetAction(context, product, quantityState, viewModel),
                singleLine = true,
            )
        }
    }
}
