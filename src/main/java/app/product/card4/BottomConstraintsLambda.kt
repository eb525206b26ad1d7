package app.product.card4

import androidx.constraintlayout.compose.ConstrainScope

/** Pins the reference to the parent's start, top and bottom. */
internal object BottomConstraintsLambda : Function1<ConstrainScope, Unit> {
    public override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        // Linking both top and bottom to the parent centres the reference vertically at the start
        // edge.
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
    }
}
