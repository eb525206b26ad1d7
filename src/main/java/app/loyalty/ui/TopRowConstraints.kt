/*
 * Constraint block that places a composable below topAnchor, in the horizontal gap between the
 * vertical anchor on its start side and the start edge of layoutRef on its end side.
 */
package app.loyalty.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import kotlin.jvm.internal.Lambda

class TopRowConstraints(
    private val topAnchor: ConstraintLayoutBaseScope.HorizontalAnchor,
    private val layoutRef: ConstrainedLayoutReference,
    private val endAnchor: ConstraintLayoutBaseScope.VerticalAnchor,
) : Lambda<Unit>(1), (ConstrainScope) -> Unit {
    /**
     * Because both start and end are linked, the composable is held inside that gap rather than
     * simply aligned to one side.
     */
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            top.linkTo(topAnchor)
            end.linkTo(layoutRef.start)
            start.linkTo(endAnchor)
            b(z2.a0_2.a_2.a())
        }
    }
}
