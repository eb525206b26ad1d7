/*
 * Turns card gestures into work on the fragment's view model. Most callbacks launch a suspend task
 * in viewModelScope, so the task runs after the callback returns and is cancelled with the view
 * model. Dismissal instead posts a restock-sheet action to events.
 */
package app.productgrid

import androidx.lifecycle.viewModelScope
import app.cards.ui.CardInteractionListener
import app.plp.tasks.addToBasket
import app.plp.tasks.addToWishlist
import app.plp.tasks.productClicked
import app.product3.ProductState
import kotlinx.coroutines.launch
import productlist.ProductListAction

class ProductListClickHandler(
    private val fragment: ProductListFragment2
) : CardInteractionListener {

    /**
     * Index changes are ignored.
     */
    override fun onCardIndexChanged(index: Int, product: ProductState) {}

    override fun onCardDismissed(product: ProductState) {
        fragment.viewModel.events.value =
            ProductListAction.DisplayRestockNotificationSheet(product.id)
    }

    override fun onCardSwiped(product: ProductState) {
        fragment.viewModel.run {
            this.viewModelScope.launch {
                addToBasket(product)
            }
        }
    }

    override fun onCardSettled(product: ProductState) {
        fragment.viewModel.run {
            this.viewModelScope.launch {
                productClicked(product)
            }
        }
    }

    override fun onCardTapped(product: ProductState) {
        fragment.viewModel.run {
            this.apply {
                // The target state is the inverse of the product's current flag, taken before the
                // toggle. A product not yet in the wishlist therefore passes true.
                val isInWishlist = product.isInWishlist.not()
                // The repository is toggled at once, before the launched task runs.
                bookmarkRepository.toggleWishlist(product.id, null)
                viewModelScope.launch {
                    addToWishlist(product, isInWishlist)
                }
            }
        }
    }

}
