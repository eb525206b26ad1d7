package app.product.card4

import androidx.constraintlayout.compose.ConstrainScope

/** Pins the reference to the parent's end and bottom. */
internal object TopConstraintsLambda : Function1<ConstrainScope, Unit> {
    public override fun invoke(p1: ConstrainScope) {
        // Only end and bottom are linked, so the reference sits in the parent's bottom-end corner.
        p1.end.linkTo(p1.parent.end)
        p1.bottom.linkTo(p1.parent.bottom)
    }
}
