/*
 * Callback that, when invoked, asks the captured listener to remove the captured product.
 */
package app.product.card4

import app.cards.ui.CardInteractionListener
import app.product3.ProductState

class CardRemoveAction(
  private val product: ProductState,
  private val handler: CardInteractionListener
) : () -> Unit {
  override fun invoke() {
    handler.remove(product)
  }
}
