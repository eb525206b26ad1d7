package products

import app.venn.core.ReactiveSources
import io.reactivex.Observable
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import product.Product

class ProductRepository (
    val productsService: ProductsService,
    val productEndpoint: ProductEndpoint,
    val dispatcherProvider: ReactiveSources,
) {
    fun observeProduct(productId: String): Observable<Product> {
        // Each subscription starts a new fetch in GlobalScope, which is cancelled when the
        // subscriber disposes.
        return Observable.create<Product> { emitter ->
            val job = GlobalScope.launch { fetchProductInto(this@ProductRepository, emitter, productId) }
            emitter.setCancellable { job.cancel() }
        }
    }

    fun observeProductByHandle(handle: String): Observable<Product> {
        val observable = productEndpoint.fetchProductByHandle(handle).toObservable()
        // Only cached products accepted by HandlePrefixPredicate are considered.
        val product = productsService.filterCachedProducts(HandlePrefixPredicate(handle = handle)).firstOrNull()
        // The cached match, when there is one, is emitted before the fetched product.
        return if (product != null) observable.startWith(product) else observable
    }
}
