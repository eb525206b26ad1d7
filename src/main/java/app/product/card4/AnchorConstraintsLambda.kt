package app.product.card4

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/** Pins the reference to the parent's end, spanning the anchor vertically. */
internal class AnchorConstraintsLambda(
    private val anchor: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    public override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(scope.parent.end)
        // Linking both top and bottom to the anchor centres the reference vertically on the
        // anchor's span.
        scope.bottom.linkTo(anchor.bottom)
        scope.top.linkTo(anchor.top)
    }
}
