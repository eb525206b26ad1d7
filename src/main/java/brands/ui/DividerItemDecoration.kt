/*
 * Draws a divider drawable under each row where the supplied predicate returns true for that row's
 * adapter position and the next one. getItemOffsets reserves the divider's intrinsic height below
 * such rows, and onDraw paints into that space. Both compute the position pair the same way, so
 * the reserved gap and the drawn divider stay aligned.
 */
package brands.ui

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

class DividerItemDecoration(
    private val divider: Drawable,
    private val shouldDrawDivider: (Int, Int) -> Boolean
) : RecyclerView.ItemDecoration() {

    private var bounds: Rect = Rect()

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val currPos = parent.getChildAdapterPosition(view)
        // The last item is paired with itself. For example, with 10 items position 9 gives (9, 9),
        // while position 3 gives (3, 4). Without an adapter the comparison is made against -1.
        val nextPos = if (currPos != (parent.adapter?.let { it.itemCount - 1 } ?: -1)) {
            currPos + 1
        } else {
            currPos
        }

        if (shouldDrawDivider(currPos, nextPos)) {
            outRect.set(0, 0, 0, divider.intrinsicHeight)
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        canvas.save()
        var left = 0
        var right = parent.width

        // When the list clips to its padding, dividers are inset to the padded width and clipped
        // to the padded area.
        if (parent.clipToPadding) {
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
            canvas.clipRect(
                left,
                parent.paddingTop,
                right,
                parent.height - parent.paddingBottom
            )
        }

        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val currPos = parent.getChildAdapterPosition(child)
            val nextPos = if (currPos != (parent.adapter?.let { it.itemCount - 1 } ?: -1)) currPos + 1 else currPos
            if (!shouldDrawDivider(currPos, nextPos)) continue
            parent.getDecoratedBoundsWithMargins(child, bounds)
            // translationY is added so dividers follow rows that are moving during animations.
            val bottom = bounds.bottom + child.translationY.roundToInt()
            // The divider fills the bottom intrinsicHeight pixels of the decorated bounds, which
            // is the offset reserved in getItemOffsets.
            val top = bottom - divider.intrinsicHeight
            divider.setBounds(left, top, right, bottom)
            divider.draw(canvas)
        }
        canvas.restore()
    }
}
