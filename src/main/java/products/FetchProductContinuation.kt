package products

import io.reactivex.ObservableEmitter
import kotlinx.coroutines.withContext
import product.Product

suspend fun fetchProductInto(
    repository: ProductRepository,
    emitter: ObservableEmitter<Product>,
    productId: String,
) {
    try {
        val products = withContext(repository.dispatcherProvider.stateStream) {
            repository.productsService.getSavedProducts(listOf(productId))
        }
        // first throws when no saved product has this id, and the catch turns that into onError.
        emitter.onNext(products.first { it.id == productId })
    } catch (e: Exception) {
        // A fetch cancelled by the subscriber's dispose has no one left to tell.
        emitter.tryOnError(e)
    }
}
