/*
 * Asks the bottom sheet's view model to dispatch the subscription amount again.
 */
package app.modular.product

internal class ProductViewRefresher(
    private val productFragment: VariationSelectorBottomSheet,
) : () -> Unit {
    override fun invoke() {
        productFragment.viewModel.dispatchSubscriptionAmount()
    }
}
