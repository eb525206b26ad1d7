package products

import product.Product

/**
 * hx.n_2.P1 decides the match from the product's extracted handle and handle.
 */
class HandlePrefixPredicate (
    private val handle: String,
) : Function1<Product, Boolean> {
    override operator fun invoke(product: Product): Boolean {
        return hx.n_2.P1(product.extractHandle(), handle)
    }
}
