/*
 * Constraint block that pins a composable to all four edges of its parent.
 */
package app.ui.widget

import androidx.constraintlayout.compose.ConstrainScope

val ConstraintsBlock : ConstrainScope.() -> Unit = {
    start.linkTo(parent.start)
    end.linkTo(parent.end)
    top.linkTo(parent.top)
    bottom.linkTo(parent.bottom)
}
