/*
 * Turns card events from the two product sections into view-model calls. Each instance holds one
 * Ready state snapshot. Settling a purchase card looks up the matching order entry in that
 * snapshot and runs the view model's order handler. Settling a recommended card passes the product
 * straight to the recommendation handler. Both handlers run in coroutines on the view model's
 * scope. Index-change, dismiss and swipe events are ignored by both listeners.
 */
package ui.productsfromorders

import androidx.lifecycle.viewModelScope
import com.dorravex.presentation.orders.products.ProductsFromOrdersViewModel
import kotlinx.coroutines.launch
import app.orders.products.ProductsFromOrdersState
import app.orders.products.onProductFromOrderClick
import app.orders.products.onRecommendedProductClick
import app.product3.ProductState
import app.cards.ui.CardInteractionListener

class ProductsFromOrdersInteractions(
    val viewModel: ProductsFromOrdersViewModel,
    val state: ProductsFromOrdersState.Ready,
) {
    /**
     * The listeners are inner classes, so each reads the viewModel and state of the instance that
     * created it.
     */
    val purchasesListener =
        PurchasesListener()
    val recommendedListener =
        RecommendedListener()

    inner class PurchasesListener : CardInteractionListener {
        // The card's heart saves the product to the wishlist, or takes it off.
        override fun onCardTapped(product: ProductState) {
            viewModel.bookmarkRepository.setBookmark(product.id, null)
        }

        override fun onCardSettled(product: ProductState) {
            val productFromOrder =
                state
                    .productsFromOrders
                    .find {
                        // Matching relies on ProductState equality; find returns the first match,
                        // and with no match the let below skips the handler entirely.
                        it.product == product
                    }
            productFromOrder?.let {
                // Launching on viewModelScope ties the handler's lifetime to the view model, not
                // to the composition that delivered the event.
                viewModel.viewModelScope.launch {
                    viewModel.onProductFromOrderClick(productFromOrder)
                }
            }
        }

        override fun onCardIndexChanged(
            oldIndex: Int,
            product: ProductState,
        ) {
        }

        override fun onCardDismissed(product: ProductState) {
        }

        override fun onCardSwiped(product: ProductState) {
        }
    }

    inner class RecommendedListener : CardInteractionListener {
        // The card's heart saves the product to the wishlist, or takes it off.
        override fun onCardTapped(product: ProductState) {
            viewModel.bookmarkRepository.setBookmark(product.id, null)
        }

        override fun onCardSettled(product: ProductState) {
            // No lookup is needed here because recommended entries are plain products.
            viewModel.viewModelScope.launch {
                viewModel.onRecommendedProductClick(product)
            }
        }

        override fun onCardIndexChanged(
            oldIndex: Int,
            product: ProductState,
        ) {
        }

        override fun onCardDismissed(product: ProductState) {
        }

        override fun onCardSwiped(product: ProductState) {
        }
    }
}
