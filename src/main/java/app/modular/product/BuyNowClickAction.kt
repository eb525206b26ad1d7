package app.modular.product

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.product3.ProductState
import kotlinx.coroutines.launch
import presentation.product.state.ViewState

/**
 * The subscription selector's buy button: while the basket is replaced and the web checkout is
 * started, [loading] holds true and the button shows a loading indicator.
 */
class BuyNowClickAction(
    private val purchaseType: MutableState<PurchaseType>,
    private val viewState: ViewState.Ready,
    private val view: SubscriptionSelectorView,
    private val loading: MutableState<Boolean>,
    private val oneTimeProduct: MutableState<ProductState?>,
    private val subscriptionQuantity: MutableState<Int>,
    private val quantity: MutableState<Int>,
) : () -> Unit {
    override fun invoke() {
        val product = viewState.product.product ?: return
        view.viewModel.viewModelScope.launch {
            loading.value = true
            try {
                view.subscriptionNavigation(
                    purchaseType, oneTimeProduct, product, view.basketViewModel, viewState, subscriptionQuantity, quantity
                )
            } finally {
                loading.value = false
            }
        }
    }
}
