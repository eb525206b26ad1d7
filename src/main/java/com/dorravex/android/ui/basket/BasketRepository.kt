/*
 * Keeps the shopping basket persisted in VennSharedPreferences and mirrors it into a
 * BehaviorRelay, so screens can read it once or observe it. Each public method except
 * checkForEmptyBasket first calls migrateBasket, so any legacy basket is converted before it is
 * read or written. Writes go to preferences, then updateValues pushes the fresh list to observers
 * and cancels abandoned-basket notifications when the basket is empty.
 */
package com.dorravex.android.ui.basket

import com.jakewharton.rxrelay2.BehaviorRelay
import com.dorravex.android.application.Analytics
import com.dorravex.android.application.VennConfig
import com.dorravex.android.data.BasketItem
import com.dorravex.android.data.VennSharedPreferences
import com.dorravex.android.model.Product
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class BasketRepository @Inject constructor(
    private val vennConfig: VennConfig,
    private val vennSharedPreferences: VennSharedPreferences,
    private val analytics: Analytics,
    private val autoPushService: AutoPushService,
) {

    enum class AddToBasketResult {
        Success,
        NoMoreInStock,
        OutOfStock,
    }

    /**
     * Seeded at construction with the persisted basket, so a new subscriber gets the current list
     * at once.
     */
    private val basketItems: BehaviorRelay<List<BasketItem>> =
        BehaviorRelay.createDefault(getAll())

    fun getBasketItems(): List<BasketItem> {
        migrateBasket()
        // Falls back to an empty list if the relay holds no value.
        return basketItems.value ?: emptyList()
    }

    fun observeBasketItems(): Observable<List<BasketItem>> {
        migrateBasket()
        return basketItems
    }

    /**
     * Every write path ends here, so observers and the abandoned-basket notifications stay in step
     * with preferences.
     */
    fun updateValues() {
        migrateBasket()
        basketItems.accept(getAll())
        checkForEmptyBasket()
    }

    fun addToBasket(
        product: Product,
        variationId: String,
        quantityToAdd: Int = 1,
    ): AddToBasketResult {
        migrateBasket()
        // In a drop store the basket can hold only what is being added now, because everything
        // else is cleared first.
        if (vennConfig.infoConfig.isDropStore) {
            // Remove existing products from basket if we're in a drop store
            vennSharedPreferences.basket = emptyList()
            updateValues()
        }
        val basket = vennSharedPreferences.basket

        val item = basket.firstOrNull {
            it.productId == product.id && it.variationId == variationId
        }

        // A variation missing from the product counts as zero stock and gives OutOfStock.
        val quantityAvailable = product.variations.firstOrNull {
            it.variationId == variationId
        }?.quantity ?: 0

        if (quantityAvailable == 0) return AddToBasketResult.OutOfStock

        // Example: 2 already in the basket plus 1 to add gives 3, which succeeds with 3 available
        // but returns NoMoreInStock with 2.
        val newQuantity = (item?.quantity ?: 0) + quantityToAdd
        return if (newQuantity <= quantityAvailable) {
            setQuantityInBasket(product.id, variationId, newQuantity)
            AddToBasketResult.Success
        } else {
            AddToBasketResult.NoMoreInStock
        }
    }

    fun setQuantityInBasket(productId: String, variationId: String, newQuantity: Int) {
        migrateBasket()
        val basket = vennSharedPreferences.basket
        val existingItem = basket.firstOrNull {
            it.productId == productId && it.variationId == variationId
        }
        var updatedBasket: List<BasketItem>
        if (existingItem != null) {
            // An equal quantity falls into the else branch and is logged as a removal.
            if (existingItem.quantity < newQuantity) {
                analytics.addedProductToBag(productId, variationId)
            } else {
                analytics.removedProductFromBag(productId, variationId)
            }

            // A quantity of zero drops the line instead of keeping an empty entry.
            if (newQuantity == 0) {
                updatedBasket = basket.minus(existingItem)
            } else {
                // Only the matching line is replaced with a copy carrying the new quantity, and
                // the order of the others is kept.
                updatedBasket = basket.toMutableList().apply {
                    replaceAll {
                        if (it == existingItem) {
                            it.copy(quantity = newQuantity)
                        } else {
                            it
                        }
                    }
                }.toList()
            }
        } else {
            analytics.addedProductToBag(productId, variationId)
            updatedBasket = basket + BasketItem(productId, variationId, newQuantity)
        }
        vennSharedPreferences.basket = updatedBasket
        updateValues()
        // Reminders are only scheduled while something remains; the empty case is cancelled inside
        // updateValues.
        if (updatedBasket.isNotEmpty()) {
            autoPushService.setupAbandonedBasketPushNotifications()
        }
    }

    fun getAll(): List<BasketItem> {
        migrateBasket()
        return vennSharedPreferences.basket
    }

    fun removeAll() {
        migrateBasket()
        vennSharedPreferences.basket = emptyList()
        updateValues()
    }

    fun checkForEmptyBasket() {
        if (vennSharedPreferences.basket.size == 0) {
            autoPushService.cancelAbandonedBasketNotifications()
        }
    }

    /**
     * The legacy list is cleared before the new basket is written. That new basket replaces any
     * existing one rather than merging with it. Each legacy entry's variationIndex is resolved to
     * a variationId through its stored product.
     */
    private fun migrateBasket() {
        // Migrate from legacy basket if present
        if (vennSharedPreferences.legacyBasket.isNotEmpty()) {
            Timber.i("Migrating legacyBasket...")
            // We need to convert any existing basket items to the new format
            val items = vennSharedPreferences.legacyBasket.map {
                BasketItem(it.product.id, it.product.variations[it.variationIndex].variationId, it.quantity)
            }
            vennSharedPreferences.legacyBasket = emptyList()
            vennSharedPreferences.basket = items
        }
    }
}
