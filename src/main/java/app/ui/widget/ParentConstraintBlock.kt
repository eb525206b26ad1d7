/*
 * Constraint block linking start, end, top and bottom of a composable to the parent's matching
 * edges.
 */
package app.ui.widget

import androidx.constraintlayout.compose.ConstrainScope

object ParentConstraintBlock : Function1<ConstrainScope, Unit> {
  override fun invoke(scope: ConstrainScope) {
    scope.apply {
      start.linkTo(parent.start)
      end.linkTo(parent.end)
      bottom.linkTo(parent.bottom)
      top.linkTo(parent.top)
    }
  }
}
