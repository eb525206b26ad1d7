/*
 * Constraint block that aligns a composable to the parent's end and puts its top on the given
 * horizontal anchor, so it begins just below that line.
 */
package app.loyalty.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import kotlin.jvm.internal.Lambda

class SubtitleConstraints(
    private val anchor: ConstraintLayoutBaseScope.HorizontalAnchor,
) : Lambda<Unit>(1), (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            end.linkTo(parent.end)
            top.linkTo(anchor)
        }
    }
}
