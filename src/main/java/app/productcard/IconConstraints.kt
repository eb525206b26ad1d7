/*
 * Puts an element directly below a laid-out reference and aligns its start to a vertical anchor.
 * It places the options text under the details, right of the image.
 */
package app.productcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

class IconConstraints(
    val reference: ConstrainedLayoutReference,
    val startAnchor: ConstraintLayoutBaseScope.VerticalAnchor,
) : Function1<ConstrainScope, Unit> {
    override operator fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(reference.bottom)
        scope.start.linkTo(startAnchor)
    }
}
