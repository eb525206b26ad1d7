/*
 * Puts a drawable divider under list items. getItemOffsets reserves the drawable's intrinsic
 * height below an item when the predicate accepts its position and the next one. onDraw paints the
 * drawable ending at each attached child's decorated bottom edge.
 */
package com.dorravex.android.ui.brandsV2.ui

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

class SpacingItemDecorator(private val drawable: Drawable, private val addSeparatorPredicate: (curPos: Int, nextPos: Int) -> Boolean) :
        RecyclerView.ItemDecoration() {
    private var mBounds : Rect = Rect()

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        canvas.save()
        val left: Int
        val right: Int

        // With clipToPadding the divider spans only the padded area and is clipped to it; save and
        // restore keep that clip from affecting later drawing.
        if (parent.clipToPadding) {
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
            canvas.clipRect(left, parent.paddingTop, right,
                    parent.height - parent.paddingBottom)
        } else {
            left = 0
            right = parent.width
        }

        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            parent.getDecoratedBoundsWithMargins(child, mBounds)

            // Adding translationY keeps the divider with items that are moving in animations.
            val bottom: Int = mBounds.bottom + child.translationY.roundToInt()
            val top: Int = bottom - drawable.intrinsicHeight
            drawable.setBounds(left, top, right, bottom)
            drawable.draw(canvas)
        }
        canvas.restore()
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val curPos: Int = parent.getChildAdapterPosition(view)
        val itemCount: Int? = parent.adapter?.itemCount
        // The last item is paired with itself: with 5 items, position 4 gives nextPos 4 and
        // position 2 gives 3.
        val nextPos = if(curPos != ((itemCount?.minus(1)) ?: -1)) curPos + 1 else curPos
        if (addSeparatorPredicate.invoke(curPos, nextPos)) {
            outRect.set(0, 0, 0, drawable.intrinsicHeight)
        }
    }
}
