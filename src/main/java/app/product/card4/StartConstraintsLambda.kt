package app.product.card4

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/** Pins the reference to the parent's end, between the anchor's top and bottom. */
internal class StartConstraintsLambda(
    private val anchor: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    public override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(scope.parent.end)
        scope.top.linkTo(anchor.top)
        scope.bottom.linkTo(anchor.bottom)
        // Height follows the content while the top and bottom links centre it on the anchor.
        // Taller content extends past both of the anchor's edges.
        scope.height = Dimension.wrapContent
    }
}
