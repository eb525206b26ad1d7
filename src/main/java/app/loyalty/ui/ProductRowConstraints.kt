/*
 * Stateless constraint block: linking both top and bottom to the parent centres the composable
 * vertically, and its start sits on the parent's start.
 */
package app.loyalty.ui

import androidx.constraintlayout.compose.ConstrainScope
import kotlin.jvm.internal.Lambda

object ProductRowConstraints : Lambda<Unit>(1), (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)
        }
    }
}
