/*
 * Product screen outcomes: idle, or a finished basket change carrying its event.
 */
package presentation.product.state

import app.basket4.BasketRepository

sealed class ProductViewState {
    object Idle : ProductViewState()
    data class BasketUpdated(val result: BasketRepository.BasketEvent) : ProductViewState()
}
