/*
 * Constraint block that stretches a child sideways between a reference and a vertical anchor, with
 * the child resting on the parent's bottom edge.
 */
package app.product.card4

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

/** Fills the width between the anchor's end and the barrier, at the parent's bottom. */
internal class BarrierEndConstraintsLambda(
    private val anchor: ConstrainedLayoutReference,
    private val end: ConstraintLayoutBaseScope.VerticalAnchor,
) : Function1<ConstrainScope, Unit> {
    public override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(anchor.end)
        scope.bottom.linkTo(scope.parent.bottom)
        scope.end.linkTo(end)
        // Only the width fills; no height is set here, so the child's size comes from the two
        // horizontal links alone.
        scope.width = Dimension.fillToConstraints
    }
}
