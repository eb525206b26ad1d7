/*
 * Constraint block that places a composable directly below the given reference, with its start
 * edge linked to the supplied vertical anchor, for use in a ConstraintLayout constrainAs call.
 */
package app.loyalty.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import kotlin.jvm.internal.Lambda

class BottomConstraints(
    private val reference: ConstrainedLayoutReference,
    private val anchor: ConstraintLayoutBaseScope.VerticalAnchor,
) : Lambda<Unit>(1), (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            top.linkTo(reference.bottom)
            start.linkTo(anchor)
        }
    }
}
