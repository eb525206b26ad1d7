/*
 * Singleton constraint block linking a composable's four edges to the parent's matching edges,
 * which centers it on both axes at default bias.
 */
package app.modular.product

import androidx.constraintlayout.compose.ConstrainScope
import kotlin.jvm.internal.Lambda

object CenterConstraintBlock : Lambda<Unit>(1), Function1<ConstrainScope, Unit> {
    override fun invoke(constraint: ConstrainScope) {
        constraint.top.linkTo(constraint.parent.top)
        constraint.bottom.linkTo(constraint.parent.bottom)
        constraint.start.linkTo(constraint.parent.start)
        constraint.end.linkTo(constraint.parent.end)
    }
}
