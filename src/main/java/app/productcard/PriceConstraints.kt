/*
 * Aligns an element's bottom and start to the given anchors. The price uses it to sit on the
 * image's bottom edge, just after the image.
 */
package app.productcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

class PriceConstraints(
    val bottomAnchor: ConstraintLayoutBaseScope.HorizontalAnchor,
    val startAnchor: ConstraintLayoutBaseScope.VerticalAnchor,
) : Function1<ConstrainScope, Unit> {
    override operator fun invoke(scope: ConstrainScope) {
        scope.bottom.linkTo(bottomAnchor)
        scope.start.linkTo(startAnchor)
    }
}
