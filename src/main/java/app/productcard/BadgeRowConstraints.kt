/*
 * Pins an element's top, bottom and start to the parent, so it sits at the start edge, vertically
 * centered.
 */
package app.productcard

import androidx.constraintlayout.compose.ConstrainScope

object BadgeRowConstraints : Function1<ConstrainScope, Unit> {
    override operator fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
        scope.start.linkTo(scope.parent.start)
    }
}
