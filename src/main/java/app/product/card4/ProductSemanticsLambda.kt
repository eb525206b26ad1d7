@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.product.card4

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

/**
 * Lambda that exposes the constraint layout's measurer as design info in the semantics of a
 * product card.
 *
 * @param measurer The measurer set as design info provider.
 */
internal class ProductSemanticsLambda(
  private val measurer: Measurer
) : (SemanticsPropertyReceiver) -> Unit {
  override fun invoke(scope: SemanticsPropertyReceiver) {
    // designInfoProvider is internal to the constraint layout library, which is why this file
    // suppresses the visibility errors.
    scope.designInfoProvider = measurer
  }
}
