/*
 * Pins an element's bottom and end to the parent's bottom-end corner and sets its width to fill
 * its constraints.
 */
package app.product.card4

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object ConstrainTrailing : Function1<ConstrainScope, Unit> {
  override fun invoke(constrainAs: ConstrainScope) {
    constrainAs.bottom.linkTo(constrainAs.parent.bottom)
    constrainAs.end.linkTo(constrainAs.parent.end)
    constrainAs.width = Dimension.fillToConstraints
  }
}
