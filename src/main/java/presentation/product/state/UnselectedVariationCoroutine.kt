/*
 * Clears every option and variation selection in the Ready state, keeps the old selection as
 * previouslySelectedVariation, and marks the change as user input.
 */
package presentation.product.state

import com.dorravex.presentation.modular.product.ModularProductViewViewModel

fun unselectedVariationCoroutine(
    state: ViewState.Ready,
    viewModel: ModularProductViewViewModel,
) {
    val previouslySelected = state.selectedVariation

    viewModel.state.value = state.copy(
        selectedOptions = emptyList(),
        variationsForSelectedOptions = emptyList(),
        selectedVariation = null,
        previouslySelectedVariation = previouslySelected,
        userInput = true,
    )
}
