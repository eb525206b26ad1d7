package app.modular.product

import androidx.compose.runtime.MutableState
import com.dorravex.presentation.modular.product.ModularProductViewViewModel

/** The quantity picker's pick: shown in [quantity] and passed on as the subscription's amount. */
class SelectedIndexChangeHandler(
    private val quantity: MutableState<Int>,
    private val viewModel: ModularProductViewViewModel,
) : (Int) -> Unit {
    override fun invoke(picked: Int) {
        quantity.value = picked
        viewModel.updateSubscriptionSelectorAmount(picked)
    }
}
