package app.modular.product

import androidx.compose.runtime.MutableState
import com.dorravex.presentation.modular.product.ModularProductViewViewModel

/**
 * Handles a tap on one selector entry. It stores the entry's index, passes that value to the view
 * model as the subscription selector amount, then closes the menu by setting the open flag to
 * false.
 */
class SelectPdpIndexAction(
    private val selectedState: MutableState<Int>,
    private val index: Int,
    private val model: ModularProductViewViewModel,
    private val isOpenState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        selectedState.value = index
        model.updateSubscriptionSelectorAmount(selectedState.value)
        isOpenState.value = false
    }
}
