/*
 * Pins an element to the parent's end edge with its top on the given anchor; the loyalty badge row
 * uses the image top.
 */
package app.productcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

class SubtitleConstraints(
    val topAnchor: ConstraintLayoutBaseScope.HorizontalAnchor,
) : Function1<ConstrainScope, Unit> {
    override operator fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(scope.parent.end)
        scope.top.linkTo(topAnchor)
    }
}
