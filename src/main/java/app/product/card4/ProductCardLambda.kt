/*
 * Forwards every argument unchanged to ProductCard and adjusts only the changed flags, so the
 * card's inputs stay exactly as captured.
 */
package app.product.card4

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.cards.ui.CardInteractionListener
import plp.ProductCellTheme
import app.product.card.ProductCard
import app.product3.ProductState
import app.storeinfo.ProductCellOptions

/**
 * Re-invokes [ProductCard] with the captured arguments; the lowest bit of [changed] is set to
 * force the call.
 */
@Composable
internal fun ProductCardLambda(
    modifier: Modifier,
    product: ProductState,
    handlers: CardInteractionListener,
    changedMask: Int,
    config: ProductCellOptions,
    style: ProductCellTheme?,
    enabled: Boolean,
    changed: Int,
    changedExtra: Int,
) {
  // The OR only ever sets bit 0: changed 4 becomes 5, while 5 stays 5. changedMask and
  // changedExtra pass through untouched.
  ProductCard(
      modifier = modifier,
      product = product,
      handlers = handlers,
      changedMask = changedMask,
      config = config,
      style = style,
      enabled = enabled,
      changed = changed or 1,
      changedExtra = changedExtra,
  )
}
