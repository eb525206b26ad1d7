package app.product.card4

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension
import app.storeinfo.ProductCellOptions

class ConstrainBelow(
  private val anchorRef: ConstrainedLayoutReference,
  private val priceRef: ConstraintLayoutBaseScope.VerticalAnchor,
  private val style: ProductCellOptions
) : Function1<ConstrainScope, Unit> {
  /**
   * The start follows the vertical anchor and the top sits at the parent's top. The end follows
   * anchorRef's end when the wishlist toggle is enabled, otherwise the parent's end, and the width
   * fills the space between.
   */
  override fun invoke(constrainAs: ConstrainScope) {
    constrainAs.start.linkTo(priceRef)
    constrainAs.top.linkTo(constrainAs.parent.top)
    constrainAs.end.linkTo((if (style.isAddToWishlistEnabled) anchorRef else constrainAs.parent).end)
    constrainAs.width = Dimension.fillToConstraints
  }
}
