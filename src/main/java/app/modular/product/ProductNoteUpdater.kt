/*
 * Writes an edited note into the product of a Ready view state by copying both and replacing the
 * state value; in any other state the edit is dropped.
 */
package app.modular.product

import com.dorravex.presentation.modular.product.ModularProductViewViewModel
import presentation.product.state.ViewState

class ProductNoteUpdater(
    private val model: ModularProductViewViewModel
) : (String) -> Unit {

    override fun invoke(note: String) {
        val currentState = model.state.value
        if (currentState is ViewState.Ready) {
            val updatedState = currentState.copy(
                product = currentState.product.copy(
                    note = note
                )
            )
            model.state.value = updatedState
        }
    }
}
