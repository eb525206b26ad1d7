package products

import product.Product

/**
 * A product matches when its extracted handle starts with the handle.
 */
class HandlePrefixPredicate (
    private val handle: String,
) : Function1<Product, Boolean> {
    override operator fun invoke(product: Product): Boolean {
        return product.extractHandle().startsWith(handle)
    }
}
