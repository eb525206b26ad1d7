/*
 * Matches a product only when its extracted handle equals one of the given handles exactly.
 */
package products

import product.Product

class HandleInListPredicate(
    private val handles: List<String>,
) : Function1<Product, Boolean> {
    override fun invoke(product: Product): Boolean {
        return handles.contains(product.extractHandle())
    }
}
