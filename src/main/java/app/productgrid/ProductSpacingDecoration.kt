package app.productgrid

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ProductSpacingDecoration(
    private val spacing : Int,
    private val shouldAddSpacer : (parent: RecyclerView, layoutDirectionLTRWithPortraitOrientation: Boolean, view: View) -> Boolean
): RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val layoutDirectionIsLTR = parent.context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_LTR
        // This is null when the adapter is not a ProductListAdapter, and that counts as not
        // portrait (orientation 1: the cards of a grid).
        val isPortraitOrientation = (parent.adapter as? ProductListAdapter)?.orientation?.let { it == 1 }

        if (shouldAddSpacer.invoke(parent, isPortraitOrientation == true, view)) {
            // The spacer goes on the trailing edge: right in LTR, left in RTL.
            if (layoutDirectionIsLTR) outRect.right = spacing
            else outRect.left = spacing
        }
        // Every item gets bottom spacing whether or not the predicate matched.
        outRect.bottom = spacing
    }
}
