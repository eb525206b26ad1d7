package app.product.card4

import androidx.constraintlayout.compose.ConstrainScope

/** Pins the reference to the parent's start, top and bottom. */
internal object BottomConstraintsLambda : Function1<ConstrainScope, Unit> {
    public override fun invoke(p1: ConstrainScope) {
        p1.start.linkTo(p1.parent.start)
        // Linking both top and bottom to the parent centres the reference vertically at the start
        // edge.
        p1.top.linkTo(p1.parent.top)
        p1.bottom.linkTo(p1.parent.bottom)
    }
}
