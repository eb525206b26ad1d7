/*
 * Spacer rule that holds only when the flag is true and the view's adapter position is even, such
 * as 0, 2 or 4.
 */
package app.productgrid

import android.view.View
import androidx.recyclerview.widget.RecyclerView

object EvenItemPredicate : (RecyclerView, Boolean, View) -> Boolean {
    /**
     * A detached view has position -1, and -1 % 2 is -1, so it gets no spacer.
     */
    override fun invoke(
        parent: RecyclerView,
        layoutDirectionLTRWithPortraitOrientation: Boolean,
        view: View
    ): Boolean = (parent.getChildAdapterPosition(view) % 2) == 0 && layoutDirectionLTRWithPortraitOrientation
}
