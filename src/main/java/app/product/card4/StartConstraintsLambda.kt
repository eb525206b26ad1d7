package app.product.card4

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/** Pins the reference to the parent's end, between the anchor's top and bottom. */
internal class StartConstraintsLambda(
    private val anchor: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    public override fun invoke(p1: ConstrainScope) {
        p1.end.linkTo(p1.parent.end)
        p1.top.linkTo(anchor.top)
        p1.bottom.linkTo(anchor.bottom)
        // Height follows the content while the top and bottom links centre it on the anchor.
        // Taller content extends past both of the anchor's edges.
        p1.height = Dimension.wrapContent
    }
}
