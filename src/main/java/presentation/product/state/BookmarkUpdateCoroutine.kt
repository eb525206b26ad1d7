/*
 * Emits the Idle event on the view model's event stream and does nothing else.
 */
package presentation.product.state

import com.dorravex.presentation.modular.product.ModularProductViewViewModel

suspend fun bookmarkUpdateCoroutine(
    viewModel: ModularProductViewViewModel,
) {
    viewModel.mutableEvents.emit(ProductViewState.Idle)
}
