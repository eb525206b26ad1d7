/*
 * Turns the stored basket into reactive streams of summed quantities, priced totals and
 * product-backed items. The shared path, getBasketItemsWithProducts, takes each distinct basket
 * change, fetches the matching products on the io scheduler and pairs them with the basket
 * entries. Entries whose product or variation is gone are set to quantity 0, and entries that
 * exceed stock are reduced. A list that caused a reduction is dropped rather than sent on.
 */
package com.dorravex.android.ui.basket

import com.dorravex.android.application.CurrencySelectedService
import com.dorravex.android.data.BasketItem
import com.dorravex.android.model.Product
import com.dorravex.android.ui.data.ProductsService
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class BasketService @Inject constructor(private val basketRepository: BasketRepository,
                                        private val productsService: ProductsService,
                                        private val currencySelectedService: CurrencySelectedService) {

    /**
     * Reads the items once rather than observing them, and counts entries, not summed quantities.
     */
    fun getBasketCount() = basketRepository.getAll().size

    /**
     * Items with quantities 2 and 3 emit 5.
     */
    fun observeTotalCount(): Observable<Int> {
        return basketRepository.observeBasketItems()
            .distinctUntilChanged()
            .map { it.sumBy { it.quantity } }
    }

    fun observeTotalCost(): Observable<BigDecimal> {
        return getBasketItemsWithProducts()
            .map { it.fold(BigDecimal.ZERO) { acc, (product, variation, quantity) ->
                val self = product.variations.firstOrNull { it.variationId == variation }
                // A variation missing from the fetched product is cleared from the basket and adds
                // nothing to the total.
                if(self != null) {
                    // A price of 4.5 with quantity 2 adds 9.0 to the running total.
                    acc + BigDecimal(self.getPrice(currencySelectedService)) * BigDecimal.valueOf(quantity.toLong())
                } else {
                    Timber.i("Variation ceased to exist, removing it from basket")
                    basketRepository.setQuantityInBasket(product.id, variation, 0)
                    acc
                }
            } }
    }

    fun observeBasketItems(): Observable<List<ProductBasketItem>> {
        return getBasketItemsWithProducts()
    }

    private fun getBasketItemsWithProducts(): Observable<List<ProductBasketItem>> {
        return basketRepository.observeBasketItems()
            .distinctUntilChanged()
            .observeOn(Schedulers.io())
            .flatMap(Function<List<BasketItem>, ObservableSource<List<Product>>> {
                Timber.i("Mapping basket to products $it")
                productsService.fetchProducts(it.map { it.productId })
            }, BiFunction<List<BasketItem>, List<Product>, List<ProductBasketItem>> { basket, products ->
                basket.map {
                    // A product absent from the fetch is cleared from the basket, and
                    // filterNotNull drops its entry.
                    val product = products.firstOrNull { p -> p.id == it.productId }
                    if(product != null) {
                        ProductBasketItem(product, it.variationId, it.quantity)
                    }  else {
                        basketRepository.setQuantityInBasket(it.productId, it.variationId, 0)
                        null
                    }
                }.filterNotNull()
            })
            .map {
                var updated = false
                it.forEach {
                    // Stock caps the basket quantity, so quantity 5 against stock 3 is reset to 3.
                    val maxQuantity = it.variation.quantity
                    if(it.quantity > maxQuantity) {
                        Timber.i("Detected basket item with quantity ${it.quantity} while product only has $maxQuantity, reducing quantity")
                        basketRepository.setQuantityInBasket(it.product.id, it.variationId, maxQuantity)
                        updated = true
                    } else {
                        Timber.i("Basket item quantities were fine.")
                        // everything is fine
                    }
                }

                // The flag travels with the list so that the filter below can decide whether to
                // pass it on.
                updated to it
            }
            // lists whose quantities were just reduced are not passed on
            .filter { !it.first }
            .map {
                Timber.i("Basket update being sent on")
                it.second
            }
    }

}
