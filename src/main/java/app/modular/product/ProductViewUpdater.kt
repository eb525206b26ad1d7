/*
 * Pushes a newly chosen variation state to the sheet's view model, then dispatches the
 * subscription amount so it is recomputed after the selection changes.
 */
package app.modular.product

import app.product3.ProductVariationState

internal class ProductViewUpdater(
    private val productFragment: VariationSelectorBottomSheet,
) : (ProductVariationState) -> Unit {
    override fun invoke(newState: ProductVariationState) {
        productFragment.viewModel.updateSelectedVariation(newState)
        productFragment.viewModel.dispatchSubscriptionAmount()
    }
}
