/*
 * Places an element below a top anchor and stretches it between two vertical anchors.
 * ProductLabelsContent passes the image top, the badge row start and the image end, in the
 * constructor's top, end, start order.
 */
package app.productcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

class ContentConstraints(
    val topAnchor: ConstraintLayoutBaseScope.HorizontalAnchor,
    val endAnchor: ConstraintLayoutBaseScope.VerticalAnchor,
    val startAnchor: ConstraintLayoutBaseScope.VerticalAnchor,
) : Function1<ConstrainScope, Unit> {
    override operator fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(topAnchor)
        scope.end.linkTo(endAnchor)
        scope.start.linkTo(startAnchor)
        // fillToConstraints sizes the width to span exactly from startAnchor to endAnchor, rather
        // than to the content.
        scope.width = Dimension.fillToConstraints
    }
}
