/*
 * Closes a dialog and then selects the stored selling plan on the product view model, packaged as
 * a no-argument callback.
 */
package app.modular.product

import androidx.compose.runtime.MutableState
import com.dorravex.presentation.modular.product.ModularProductViewViewModel
import product.SellingPlan

internal class DismissStateAction(
    private val viewModel: ModularProductViewViewModel,
    private val dialogState: MutableState<Boolean>,
    private val selling_plan: SellingPlan
) : () -> Unit {
    override fun invoke() {
        dialogState.value = false
        viewModel.selectSellingPlan(selling_plan)
    }
}
