/*
 * Constraint block that spans the parent's full height and stretches from the parent's start to
 * the given vertical anchor. ProductCardContent passes its 30% guideline as the anchor, which
 * places the image in the left column.
 */
package app.product.card4

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

class ConstrainToPrice(private val priceRef: ConstraintLayoutBaseScope.VerticalAnchor) :
  Function1<ConstrainScope, Unit> {
  override fun invoke(constrainAs: ConstrainScope) =
    constrainAs.run {
      start.linkTo(parent.start)
      top.linkTo(parent.top)
      bottom.linkTo(parent.bottom)
      end.linkTo(priceRef)
      width = Dimension.fillToConstraints
    }
}
