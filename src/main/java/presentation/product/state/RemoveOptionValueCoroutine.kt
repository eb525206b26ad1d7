/*
 * Applies an option change by storing the remaining options and their matching variations in the
 * screen state.
 */
package presentation.product.state

import androidx.lifecycle.viewModelScope
import app.product3.ProductVariationOption
import app.product3.ProductVariationState
import com.dorravex.presentation.modular.product.ModularProductViewViewModel
import kotlinx.coroutines.launch

internal fun ModularProductViewViewModel.removeOptionValueCoroutine(
    updatedVariations: List<ProductVariationState>, currentState: ViewState.Ready, updatedOptions: List<ProductVariationOption>
) {
    viewModelScope.launch {
        // A variation counts as selected only when exactly one remains; none or several give null.
        val singleVariation = updatedVariations.singleOrNull()
        // Copies the caller's snapshot rather than re-reading state.value, so changes made after
        // that snapshot was taken are overwritten.
        state.value = currentState.copy(
            selectedOptions = updatedOptions,
            variationsForSelectedOptions = updatedVariations,
            selectedVariation = singleVariation
        )
    }
}
