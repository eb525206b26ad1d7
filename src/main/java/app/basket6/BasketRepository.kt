/*
 * Keeps the basket as BasketItem lines stored in AppSettings.history and mirrors them into a
 * BehaviorProcessor for observers. Every public entry point first runs migrateLegacyBasket, which
 * rewrites any legacy cartItems into history. requestAddProduct applies a login gate, drop-store
 * handling and a stock check, then gives addVariant an absolute quantity. addVariant rewrites the
 * stored list, logs to the analytics listener and calls notifyBasketChanged. Each write ends with
 * onAccept when lines remain or onDecline when history is empty.
 */
package app.basket6

import app.basket4.BasketDecisionCallbacks
import app.basket4.BasketMessageListener
import app.basket4.BasketRepository as IBasketRepository
import app.basket4.BasketRepository.BasketEvent
import app.model.BasketItem
import app.venn.core.AppSettings
import app.venn.core.SelectionStore
import app.venn.core.VennConfig
import io.reactivex.rxjava3.processors.BehaviorProcessor
import logging.Logger2
import product.Product

class BasketRepository(
    private val vennConfig: VennConfig,
    private val vennSharedPreferences: AppSettings,
    private val analytics: BasketMessageListener,
    private val autoPushService: BasketDecisionCallbacks,
    private val shopifySharedPreferences: SelectionStore
) : IBasketRepository {

    /**
     * Seeded with the stored basket at construction, so new subscribers get the latest list; only
     * notifyBasketChanged and reset push new values.
     */
    private val basketFlow: BehaviorProcessor<List<BasketItem>> = BehaviorProcessor.createDefault(getAll())

    private fun migrateLegacyBasket() {
        if (vennSharedPreferences.cartItems.isNotEmpty()) { // a non-empty legacy basket has not been migrated yet
            Logger2.e("Migrating legacyBasket...")
            // Only product id, the variation id chosen by variationIndex, and quantity are passed;
            // note, upsell and selling plan are not carried over.
            val updatedBasket =
                vennSharedPreferences.cartItems.map {
                    BasketItem(
                        it.product.id,
                        it.product.variations[it.variationIndex].variationId,
                        it.quantity
                    )
                }
            vennSharedPreferences.clearErrors()
            vennSharedPreferences.setHistory(updatedBasket)
        }
    }

    /**
     * quantity is the line's new total, not an increment.
     */
    override fun addVariant(
        productId: String,
        variationId: String,
        quantity: Int,
        note: String?,
        sellingPlanId: String?,
        upsell: Boolean
    ) {
        migrateLegacyBasket()
        val basket = vennSharedPreferences.history
        val currentItem =
            basket.find { it.productId == productId &&
                it.variationId == variationId &&
                it.note == note &&
                it.sellingPlanId == sellingPlanId
            }
        val updatedBasket = if (currentItem != null) {
            // Equal quantities log a removal: a line at 2 set to 5 logs an add, set to 2 or 1 logs
            // a removal.
            if (currentItem.quantity < quantity) {
                analytics.logAddedToBag(productId, variationId, sellingPlanId, upsell)
            } else {
                analytics.logRemovedFromBag(productId, variationId, sellingPlanId)
            }
            // Zero drops the line; any other value replaces it, keeping the line's original upsell
            // flag rather than the one passed in.
            if (quantity == 0) {
                basket - currentItem
            } else {
                val newCurrentItem = BasketItem(
                    currentItem.productId,
                    currentItem.variationId,
                    quantity,
                    note,
                    currentItem.upsell,
                    sellingPlanId
                )
                basket.map { if (it == currentItem) newCurrentItem else it }
            }
        } else {
            analytics.logAddedToBag(productId, variationId, sellingPlanId, upsell)
            // An unmatched request appends a new line with the quantity as given.
            basket + BasketItem(productId, variationId, quantity, note, upsell, sellingPlanId)
        }
        vennSharedPreferences.setHistory(updatedBasket)
        notifyBasketChanged()
        if (updatedBasket.isNotEmpty()) {
            autoPushService.onAccept()
        }
    }

    override fun getAll(): List<BasketItem> {
        migrateLegacyBasket()
        return vennSharedPreferences.history
    }

    override fun observeBasket(): BehaviorProcessor<List<BasketItem>> {
        migrateLegacyBasket()
        return basketFlow
    }

    override fun requestAddProduct(
        quantity: Int,
        product: Product,
        variationId: String,
        note: String?,
        sellingPlanId: String?,
        upsell: Boolean
    ): BasketEvent {
        migrateLegacyBasket()
        // Listed products are refused while no customer is stored, before the basket changes.
        if (vennConfig.info.productsRequiringLogin.contains(product.id) && vennSharedPreferences.customer == null) {
            return BasketEvent.RequireLogin(product.id)
        }
        // A drop store empties the basket first; if the product is already among the selected ids,
        // the request returns Succeeded with the basket left empty.
        if (vennConfig.info.isDropStore) {
            vennSharedPreferences.setHistory(listOf())
            notifyBasketChanged()
            shopifySharedPreferences.getSelectedIds().let { row ->
                if (product.id in row) {
                    return BasketEvent.Succeeded
                }
            }
        }
        val currentBasket = vennSharedPreferences.history
        val currentItem =
            currentBasket.find { it.productId == product.id &&
                it.variationId == variationId &&
                it.note == note &&
                it.sellingPlanId == sellingPlanId
            }
        val variation = product.variations.find { it.variationId == variationId }
        val selectedVariationQuantity = variation?.quantity ?: 0
        // A missing variation counts as zero stock and returns Adding without touching the basket.
        if (selectedVariationQuantity == 0) {
            return BasketEvent.Adding
        }
        // stock is checked against all basket lines of this variation
        val totalVariationQuantity =
            currentBasket.filter { it.productId == product.id && it.variationId == variationId }
                .sumOf { it.quantity }
        // Example: a matching line holds 2 and 1 is requested, so addVariant receives 3.
        val newProposedQuantity = quantity + (currentItem?.quantity ?: 0)
        // Example: stock 5, variation lines hold 3 with a note and 1 without, request 2 gives 6,
        // so Cleared returns and nothing changes; a request of 1 gives 5 and is added.
        val newTotalVariationQuantity = totalVariationQuantity + quantity
        return if (newTotalVariationQuantity <= selectedVariationQuantity) {
            addVariant(product.id, variationId, newProposedQuantity, note, sellingPlanId, upsell)
            BasketEvent.Idle
        } else {
            BasketEvent.Cleared
        }
    }

    override fun reset() {
        // Re-reads storage and pushes it to observers without writing.
        basketFlow.onNext(getAll())
    }

    override fun getBasketItems(): List<BasketItem> {
        migrateLegacyBasket()
        // Returns the last emitted list, not a fresh read, so it can lag storage until
        // notifyBasketChanged or reset runs.
        return basketFlow.value ?: emptyList()
    }

    fun notifyBasketChanged() {
        migrateLegacyBasket()
        val history = getAll()
        basketFlow.onNext(history)
        if (vennSharedPreferences.history.isEmpty()) {
            autoPushService.onDecline()
        }
    }

    override fun clearBasket() {
        migrateLegacyBasket()
        // The empty write makes notifyBasketChanged call onDecline.
        vennSharedPreferences.setHistory(listOf())
        notifyBasketChanged()
    }
}
