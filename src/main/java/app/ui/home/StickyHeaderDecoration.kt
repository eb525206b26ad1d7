/*
 * Pins the header of the section at the top of a RecyclerView by drawing its own copy over the
 * list. onDrawOver scans back from the first visible position to the nearest position the
 * predicate accepts, then creates, binds, measures and lays out a holder for it. It caches that
 * holder in stickyHeader and draws it at the top, or pushed up when the next header reaches it.
 * The adapter observer and the layout listener clear the cache. The touch listener uses
 * stickyHeaderTop from the last draw to take ACTION_DOWN events that land on the pinned header.
 */
package app.ui.home

import android.graphics.Canvas
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.brands.ui.HeaderPositionPredicate

@Suppress("deprecation")
class StickyHeaderDecoration(
        view: RecyclerView,
        private val headerPredicate: HeaderPositionPredicate
        ) : RecyclerView.ItemDecoration() {

    /**
     * Reused across draws while position and view type still match; setting it to null forces the
     * next draw to create and bind a fresh holder.
     */
    internal var stickyHeader: Pair<Int, RecyclerView.ViewHolder>? = null

    /** The top at which the pinned header was last drawn, or null when it was not drawn. */
    private var stickyHeaderTop: Int? = null

    init {
        // Only the adapter present at construction is observed, and only onChanged clears the
        // cache here.
        view.adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                stickyHeader = null
                super.onChanged()
            }
        })
        // After any layout change the cached header may be measured for old bounds, so it is
        // dropped.
        view.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            stickyHeader = null
        }
        view.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                // Returning true on ACTION_DOWN makes the RecyclerView take the gesture, so rows
                // beneath the pinned header do not receive it.
                if (e.action == MotionEvent.ACTION_DOWN) {
                    if (stickyHeader == null) {
                        return false
                    }
                    val headerHolder = stickyHeader?.second ?: return false
                    val position = stickyHeader?.first ?: return false
                    val header = headerHolder.itemView
                    // Uses the top at which the pinned header was last drawn.
                    val top = stickyHeaderTop ?: return false
                    // The rect uses the drawn top because the header view itself is always laid
                    // out at 0, 0.
                    val stickyHeaderRect = Rect(header.x.toInt(), top, header.x.toInt() + header.width, top + header.height)
                    val x = e.x
                    val y = e.y

                    if (stickyHeaderRect.contains(x.toInt(), y.toInt())) {
                        return true
                    }
                }
                return false
            }
        })
    }

    @Suppress("RedundantNullableReturnType")
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        // Reset first so that any early return below leaves touch interception off while nothing
        // is drawn.
        stickyHeaderTop = null

        val topChild = parent.getChildAt(0) ?: return
        val topChildPosition = parent.getChildAdapterPosition(topChild)
        if (topChildPosition == RecyclerView.NO_POSITION) {
            return
        }
        var headerView: View? = null
        run headerViewFinderCodeBlock@ {
            var headerPosition = topChildPosition
            parent.adapter ?: return@headerViewFinderCodeBlock
            // Finds the nearest header at or above the top child; for example, top child 7 with
            // headers at 0 and 5 gives 5, and -1 when none exists.
            while (!headerPredicate(headerPosition)) {
                headerPosition--
                if (headerPosition < 0) {
                    headerPosition = -1
                    break
                }
            }

            if (headerPosition == -1) {
                return@headerViewFinderCodeBlock
            }
            val adapter = parent.adapter ?: return@headerViewFinderCodeBlock

            val headerType = adapter.getItemViewType(headerPosition)

            stickyHeader?.let {
                if (it.first == headerPosition && it.second?.itemViewType == headerType) {
                    headerView = it.second?.itemView
                    return@headerViewFinderCodeBlock
                }
            }

            // A separate holder, not one of the list's children, so the pinned copy stays drawn
            // after the real header scrolls away.
            val holder = parent.adapter?.createViewHolder(parent, headerType)
                    ?: return@headerViewFinderCodeBlock
            parent.adapter?.onBindViewHolder(holder, headerPosition)

            val header = holder.itemView

            // Width is exact to the parent and height is unconstrained, each narrowed by parent
            // padding and the header's layout params; layout at 0, 0 leaves positioning to the
            // canvas translation.
            val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
            val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)

            val childWidth = ViewGroup.getChildMeasureSpec(widthSpec, parent.paddingLeft + parent.paddingRight,
                    header.layoutParams.width)
            val childHeight = ViewGroup.getChildMeasureSpec(heightSpec, parent.paddingTop + parent.paddingBottom,
                    header.layoutParams.height)

            header.measure(childWidth, childHeight)

            header.layout(0, 0, header.measuredWidth, header.measuredHeight)
            stickyHeader = Pair(headerPosition, holder)
            headerView = holder.itemView
        }

        var viewAtHeaderPosition: View? = null
        // The header is laid out at 0, so its bottom equals its measured height.
        val headerEdge = headerView?.bottom ?: return
        val childCount = parent.childCount

        for (i in 0 until childCount) {
            val newChild = parent.getChildAt(i)
            val newChildBounds = Rect()
            parent.getDecoratedBoundsWithMargins(newChild, newChildBounds)
            // Picks the child straddling the header's bottom edge; with a 100 px header, a child
            // spanning 80 to 200 matches.
            if (newChildBounds.bottom > headerEdge && newChildBounds.top <= headerEdge) {
                // This child is underneath the header
                viewAtHeaderPosition = newChild
                break
            }
        }
        viewAtHeaderPosition ?: return

        val viewAtHeaderPositionAdapterIndex = parent.getChildAdapterPosition(viewAtHeaderPosition)
        // When that child is itself a header, the pinned one is pushed up so its bottom meets that
        // child's top; a child top of 60 with a height of 100 draws at -40.
        if (headerPredicate(viewAtHeaderPositionAdapterIndex)) {
            c.save()
            stickyHeaderTop = viewAtHeaderPosition.top - headerView!!.height
            c.translate(0f, (viewAtHeaderPosition.top - headerView!!.height).toFloat())
            headerView!!.draw(c)
            c.restore()
        } else {
            c.save()
            stickyHeaderTop = 0
            c.translate(0F, 0F)
            headerView!!.draw(c)
            c.restore()
        }
    }

    private fun findNextHeaderPosition(pos: Int, parent: RecyclerView): Int {
        val topChild = parent.getChildAt(0) ?: return 0
        val topChildPosition = parent.getChildAdapterPosition(topChild)
        if (topChildPosition == RecyclerView.NO_POSITION) {
            return 0
        }
        var headerView: View? = null
        run headerViewFinderCodeBlock@ {
            parent.adapter ?: return@headerViewFinderCodeBlock

            headerView = parent.findViewHolderForAdapterPosition(pos)?.itemView ?: return 0
        }

        return headerView?.top ?: 0
    }
}
