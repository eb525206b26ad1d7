/*
 * Predicate over a RecyclerView, visibility flag and view that accepts every view unconditionally.
 */
package app.ui.widget

import android.view.View
import androidx.recyclerview.widget.RecyclerView

object AcceptAllRecyclerFilter : Function3<RecyclerView, Boolean, View, Boolean> {
  override fun invoke(recyclerView: RecyclerView, isVisible: Boolean, view: View): Boolean {
    return true
  }
}
