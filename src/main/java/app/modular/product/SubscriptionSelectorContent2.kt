/*
 * Bundles a selector theme, product state, callbacks and two state holders, and on invocation
 * passes them unchanged to owner.renderPurchaseOptions.
 */
package app.modular.product

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.product3.ProductState
import app.product3.ProductVariationState
import com.dorravex.model.config.SubscriptionSelectorTheme

private class SubscriptionSelectorContent2(
    private val owner: SubscriptionSelectorView,
    private val theme: SubscriptionSelectorTheme,
    private val actions: ProductState,
    private val handlers: ProductVariationState,
    private val visibleState: MutableState<PurchaseType>,
    private val selectedState: MutableState<Int>
) {
    @Composable
    operator fun invoke() {
        // The MutableState objects themselves are passed, not their values, so the renderer sees
        // their current values whenever it reads them.
        owner.renderPurchaseOptions(
            swatchesTheme = theme,
            state = actions,
            callback = handlers,
            valuesToShow = visibleState,
            selectedIndex = selectedState,
        )
    }
}
