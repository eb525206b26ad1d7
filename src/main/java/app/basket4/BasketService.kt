package app.basket4

import app.model.BasketItem
import app.pricing.PriceCalculator
import app.venn.core.WishlistRepository as BasketVariantHandler
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.runBlocking
import products.ProductsService

class BasketService(
    private val basketRepository: BasketRepository,
    private val bookmarkRepository: BasketVariantHandler,
    private val productsService: ProductsService,
    private val currencyHandler: PriceCalculator,
) {

    /**
     * Each emission is only a trigger: the items are re-read from the repository on the
     * computation scheduler, then bookmarked variants are removed.
     */
    fun observeBasketItems(): Observable<List<BasketItem>> =
        basketRepository.observeBasket().toObservable()
            .observeOn(Schedulers.computation())
            .map { basketRepository.getBasketItems() }
            .map { bookmarkRepository.filterOutBookmarks(it) }

    fun getBasketItemsWithProducts(): Observable<List<BasketItem>> =
        observeBasketItems().map { basket ->
            // Loads the saved products for the basket synchronously on the stream's thread
            val products = runBlocking { productsService.getSavedProducts(basket.map { it.productId }) }
            // Items whose productId matches no saved product get product set to null; items are
            // updated in place.
            basket.forEach { basketItem ->
                val product = products.firstOrNull { it.id == basketItem.productId }
                basketItem.product = product
            }

            basket
        }

    /**
     * Counts the emitted list directly, without the bookmark filtering in observeBasketItems, so
     * the two can disagree.
     */
    fun observeBasketCount(): Observable<Int> =
        basketRepository.observeBasket().toObservable().map { it.size }
}
