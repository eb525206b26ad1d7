/*
 * Semantics block that sets the node's designInfoProvider to the captured ConstraintLayout
 * Measurer, which exposes that measurer's design information through the semantics tree.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.product.card4

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

internal class ApplySemantics(
  private val modifierState: Measurer
) : Function1<SemanticsPropertyReceiver, Unit> {
  override fun invoke(semantics: SemanticsPropertyReceiver) {
    semantics.designInfoProvider = modifierState
  }
}
