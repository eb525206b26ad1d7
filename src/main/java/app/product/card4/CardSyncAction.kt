/*
 * Callback that, when invoked, asks the captured listener to sync the captured product.
 */
package app.product.card4

import app.cards.ui.CardInteractionListener
import app.product3.ProductState

class CardSyncAction(
  private val product: ProductState,
  private val handler: CardInteractionListener
) : () -> Unit {
  override fun invoke() {
    handler.sync(product)
  }
}
