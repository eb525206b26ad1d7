package app.basket.compose

import androidx.compose.runtime.MutableState
import app.product3.ProductState

/**
 * Marks the given product as the selected one.
 */
private object SetProductState {
    /**
     * This overwrites any earlier selection, and the readers of the state recompose.
     */
    operator fun invoke(product: ProductState, selectedState: MutableState<ProductState?>) {
        selectedState.value = product
    }

}
