/*
 * Pops the owning fragment's back stack when invoked as a callback.
 */
package ui.productsfromorders

class BackNavigationAction(
    private val fragment: ProductsFromOrdersFragment
) : () -> Unit {
    override fun invoke() {
        fragment.parentFragmentManager.popBackStack()
    }
}
