package app.product.card4

import androidx.constraintlayout.compose.ConstrainScope

/** Pins the reference to the parent's end and bottom. */
internal object TopConstraintsLambda : Function1<ConstrainScope, Unit> {
    public override fun invoke(scope: ConstrainScope) {
        // Only end and bottom are linked, so the reference sits in the parent's bottom-end corner.
        scope.end.linkTo(scope.parent.end)
        scope.bottom.linkTo(scope.parent.bottom)
    }
}
