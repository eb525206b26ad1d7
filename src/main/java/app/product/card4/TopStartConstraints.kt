/*
 * Pins an element's end and bottom to the parent's, each with a 4 dp margin, so it sits
 * bottom-end.
 */
package app.product.card4

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object TopStartConstraints : Function1<ConstrainScope, Unit> {
  override fun invoke(constrainAs: ConstrainScope) {
    val margin = 4.dp
    constrainAs.end.linkTo(constrainAs.parent.end, margin)
    constrainAs.bottom.linkTo(constrainAs.parent.bottom, margin)
  }
}
