/*
 * Item decoration that spaces grid cells evenly: each cell's left and right offsets depend on its
 * column, and rows after the first also get a top gap.
 */
package app.productgrid

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingDecoration(spanCount: Int, spacing: Int) : RecyclerView.ItemDecoration() {

    private val spanCount: Int
    private val spacing: Int
    private val reversed: Boolean

    init {
        // Always false; the reversed branch below is never taken
        this.reversed = false
        this.spanCount = spanCount
        this.spacing = spacing
    }

    public override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position: Int = parent.getChildAdapterPosition(view) // item position
        val column = position % spanCount
        if (reversed) {
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount
            if (position < spanCount) {
                outRect.top = spacing
            }
            outRect.bottom = spacing
        } else {
            // With spanCount 3 and spacing 9, columns 0, 1, 2 get left 0, 3, 6 and right 6, 3, 0,
            // so each gap between neighbours sums to 9 and the outer edges get none.
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            // The first row sits flush with the top, and this branch sets no bottom offset.
            if (position >= spanCount) {
                outRect.top = spacing
            }
        }
    }
}
