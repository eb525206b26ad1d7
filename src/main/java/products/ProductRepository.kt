package products

import app.venn.core.ReactiveSources
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import product.Product

class ProductRepository (
    val productsService: ProductsService,
    val productEndpoint: ProductEndpoint,
    val dispatcherProvider: ReactiveSources,
) {
    fun observeProduct(productId: String): rt.d_2<Product> {
        // Each subscription starts a new fetch in GlobalScope, which no caller's lifecycle
        // cancels.
        return rt.d_2<Product> { emitter ->
            GlobalScope.launch { fetchProductInto(this@ProductRepository, emitter, productId) }
        }
    }

    fun observeProductByHandle(handle: String): rt.a_2<Product, Product> {
        val observable = rt.f_2(productEndpoint.fetchProductByHandle(handle), rb.k_2(this, 18), nt.a_2.d, nt.a_2.c)
        // Only cached products accepted by HandlePrefixPredicate are considered.
        val product = fu.x_2.a2(productsService.filterCachedProducts(HandlePrefixPredicate(handle = handle)))
        // o is applied only when the cache held a match.
        return if (product != null) observable.o(product) else observable
    }
}
