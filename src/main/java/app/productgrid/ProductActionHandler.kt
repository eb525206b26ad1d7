/*
 * Reacts to product card gestures: an index change records a variant in the basket repository,
 * dismiss, swipe and settle drive display calls on basketService, and a tap sets a bookmark. A
 * swipe on a product with more than one variation calls openUrl. Otherwise it subscribes to the
 * product repository's stream, subscribing on the provider's primary flow and observing on the
 * secondary flow, and calls showOption for each emission.
 */
package app.productgrid

import app.basket4.BasketRepository
import app.calendar.AppNavigator
import app.cards.ui.CardInteractionListener
import app.crypto.AddToBasketResultHandler
import app.crypto.ShopView
import app.product3.ProductState
import app.product3.VariationState
import app.venn.core.DualFlowProvider
import app.venn.core.WishlistRepository as BasketVariantHandler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import products.ProductRepository

class ProductActionHandler(
    basketService: AppNavigator,
    basketRepository: BasketRepository,
    productService: ProductRepository,
    productStore: AddToBasketResultHandler?,
    schedulerProvider: DualFlowProvider,
    bookmarkRepository: BasketVariantHandler
) :
    CardInteractionListener {
    /**
     * Every display call in this class goes through this field: showLabel, openUrl and showOption.
     */
    private val basketService: ShopView
    private val basketRepository: BasketRepository
    private val productService: ProductRepository
    private val productStore: AddToBasketResultHandler?
    private val schedulerProvider: DualFlowProvider
    private val bookmarkRepository: BasketVariantHandler

    init {
        this.basketService = basketService
        this.basketRepository = basketRepository
        this.productService = productService
        this.productStore = productStore
        this.schedulerProvider = schedulerProvider
        this.bookmarkRepository = bookmarkRepository
    }

    /**
     * Only a Known variation with a non-null variationId is recorded, together with the card
     * index, the note and the selling plan id; any other state does nothing.
     */
    override fun onCardIndexChanged(index: Int, productViewState: ProductState) {
        val variation = productViewState.basketQuantity
        if (variation != null && (variation is VariationState.Known)) {
            val state = variation
            val variationId = state.variationId
            if (variationId == null) return
            basketRepository.addVariant(
                productViewState.id,
                variationId,
                index, productViewState.note, state.sellingPlanId
            )
        }
    }

    override fun onCardDismissed(productViewState: ProductState) {
        basketService.showLabel(productViewState.id)
    }

    override fun onCardSwiped(productViewState: ProductState) {
        // This container is local to the call and is disposed when the stream completes; no other
        // code holds it.
        val disposables = CompositeDisposable()
        if (productViewState.variations.size > 1) {
            basketService.openUrl(productViewState.id)
        } else {
            // The emitted product is discarded: map passes the card's own state through, so
            // showOption receives the card's id with true.
            disposables.add(
                productService.observeProduct(productViewState.id)
                    .subscribeOn(Schedulers.from { schedulerProvider.primaryFlow.scheduleDirect(it) })
                    .map { productViewState }
                    .observeOn(Schedulers.from { schedulerProvider.secondaryFlow.scheduleDirect(it) })
                    .doOnNext { basketService.showOption(it.id, true) }
                    .doOnError { it.printStackTrace() }
                    .doOnComplete { disposables.dispose() }
                    .subscribe()
            )
        }
    }

    /**
     * Calls showOption with false, the counterpart of the true call made after a single-variation
     * swipe.
     */
    override fun onCardSettled(productViewState: ProductState) {
        basketService.showOption(productViewState.id, false)
    }

    /**
     * The map lookup gives null when the product has no saved entry, and setBookmark then receives
     * a null variation id.
     */
    override fun onCardTapped(productViewState: ProductState) {
        // A saved product goes with the variation it is saved with (setBookmark toggles the pair).
        bookmarkRepository.setBookmark(productViewState.id, bookmarkRepository.toMap()[productViewState.id]?.variationId)
    }
}
