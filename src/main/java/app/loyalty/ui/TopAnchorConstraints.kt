/*
 * Constraint block that puts a composable's bottom on topAnchor and its start on the vertical
 * anchor, so it sits above that horizontal line and begins at that vertical line.
 */
package app.loyalty.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import kotlin.jvm.internal.Lambda

class TopAnchorConstraints(
    private val topAnchor: ConstraintLayoutBaseScope.HorizontalAnchor,
    private val anchor: ConstraintLayoutBaseScope.VerticalAnchor,
) : Lambda<Unit>(1), (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            bottom.linkTo(topAnchor)
            start.linkTo(anchor)
        }
    }
}
