package app.basket4

import app.model.BasketItem
import app.pricing.PriceCalculator
import app.venn.core.WishlistRepository as BasketVariantHandler
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.runBlocking
import java.math.BigDecimal
import products.ProductsService

class BasketService(
    val basketRepository: BasketRepository,
    private val bookmarkRepository: BasketVariantHandler,
    private val productsService: ProductsService,
    private val currencyHandler: PriceCalculator,
) {

    /**
     * Each emission is only a trigger: the items are re-read from the repository on the
     * computation scheduler, then joined to their saved products and wishlist flags.
     */
    fun observeBasketItems(): Observable<List<ProductBasketItem>> =
        basketRepository.observeBasket().toObservable()
            .observeOn(Schedulers.computation())
            .map { basketRepository.getBasketItems() }
            .map { basket ->
                // Loads the saved products for the basket synchronously on the stream's thread
                val products = runBlocking { productsService.getSavedProducts(basket.map { it.productId }) }
                // Items whose productId matches no saved product are left out.
                basket.mapNotNull { item ->
                    products.firstOrNull { it.id == item.productId }?.let { product ->
                        ProductBasketItem(product, item.variationId, item.quantity,
                            bookmarkRepository.isInWishlist(item.productId), item.sellingPlanId, item.note)
                    }
                }
            }

    fun getBasketItemsWithProducts(): Observable<List<ProductBasketItem>> = observeBasketItems()

    /** The basket's total at the prices the checkout sends, again on each change of the basket. */
    fun observeTotalCost(): Observable<BigDecimal> = observeBasketItems().map { items ->
        items.fold(BigDecimal.ZERO) { total, item ->
            total + currencyHandler.calculateDiscount(item.product, item.variant) * BigDecimal(item.quantity)
        }
    }

    /**
     * Counts the emitted list directly, without the bookmark filtering in observeBasketItems, so
     * the two can disagree.
     */
    fun observeBasketCount(): Observable<Int> =
        basketRepository.observeBasket().toObservable().map { it.size }
}
