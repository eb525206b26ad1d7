package app.product.card4

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/** Pins the reference to the parent's end, spanning the anchor vertically. */
internal class AnchorConstraintsLambda(
    private val anchor: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    public override fun invoke(p1: ConstrainScope) {
        p1.end.linkTo(p1.parent.end)
        // Linking both top and bottom to the anchor centres the reference vertically on the
        // anchor's span.
        p1.bottom.linkTo(anchor.bottom)
        p1.top.linkTo(anchor.top)
    }
}
