/*
 * Aligns a composable to a captured reference's top, bottom and end edges, centering it vertically
 * within that reference.
 */
package app.modular.product

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import kotlin.jvm.internal.Lambda

class ConstraintEdgesBlock(private val constraints: ConstrainedLayoutReference) :
    Lambda<Unit>(1), Function1<ConstrainScope, Unit> {
    override fun invoke(constraint: ConstrainScope) {
        constraint.top.linkTo(constraints.top)
        constraint.bottom.linkTo(constraints.bottom)
        // Start stays unlinked, so the end link alone fixes the horizontal position.
        constraint.end.linkTo(constraints.end)
    }
}
