/*
 * Pins an element's top and end to the parent's top-end corner, and its width and height wrap its
 * own content.
 */
package app.product.card4

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object ConstrainCentered : Function1<ConstrainScope, Unit> {
  override fun invoke(constrainAs: ConstrainScope) {
    constrainAs.top.linkTo(constrainAs.parent.top)
    constrainAs.end.linkTo(constrainAs.parent.end)
    constrainAs.width = Dimension.wrapContent
    constrainAs.height = Dimension.wrapContent
  }
}
