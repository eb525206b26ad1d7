/*
 * Pins an element to the parent's end edge with its bottom on the given anchor; the quantity
 * picker uses the image bottom.
 */
package app.productcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

class TitleConstraints(
    val bottomAnchor: ConstraintLayoutBaseScope.HorizontalAnchor,
) : Function1<ConstrainScope, Unit> {
    override operator fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(scope.parent.end)
        scope.bottom.linkTo(bottomAnchor)
    }
}
