/*
 * Switches the view to subscription purchase mode and brings the ViewModel's selling plan and
 * selector amount in line.
 */
package app.modular.product

import androidx.compose.runtime.MutableState
import com.dorravex.presentation.modular.product.ModularProductViewViewModel
import presentation.product.state.ViewState

class ProductSubscriptionAction(
    val modeState: MutableState<PurchaseType>,
    val viewModel: ModularProductViewViewModel,
    val productHolder: ViewState.Ready,
    val pageState: MutableState<Int>
) : () -> Unit {
    override fun invoke() {
        modeState.value = PurchaseType.SUBSCRIPTION
        // Passes the selected variation's first selling plan, or null when there is no variation
        // or it has no plans.
        viewModel.selectSellingPlan(productHolder.selectedVariation?.sellingPlans?.firstOrNull())
        // Forwards pageState's current value as the selector amount.
        viewModel.updateSubscriptionSelectorAmount(pageState.value)
    }
}
