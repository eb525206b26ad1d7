/*
 * Constraint block for one ConstraintLayout child, kept as a Function1 so its four links and its
 * fill sizing are fixed when the object is built.
 */
package app.product.card4

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

/** Fills the space after the anchor, above the second reference and before the barrier. */
internal class BarrierConstraintsLambda(
    private val anchor: ConstrainedLayoutReference,
    private val parentAnchor: ConstrainedLayoutReference,
    private val barrier: ConstraintLayoutBaseScope.VerticalAnchor,
) : Function1<ConstrainScope, Unit> {
    public override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(anchor.end)
        scope.top.linkTo(anchor.top)
        scope.bottom.linkTo(parentAnchor.top)
        scope.end.linkTo(barrier)
        // fillToConstraints makes the width span exactly from the anchor's end to the barrier,
        // instead of wrapping the content.
        scope.width = Dimension.fillToConstraints
        scope.height = Dimension.fillToConstraints
    }
}
