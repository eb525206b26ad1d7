/*
 * Runs the bottom sheet's handleAction each time it is invoked.
 */
package app.modular.product

class CallbackRunner(private val target: VariationSelectorBottomSheet) : () -> Unit {
    override fun invoke() {
        target.handleAction()
    }
}
