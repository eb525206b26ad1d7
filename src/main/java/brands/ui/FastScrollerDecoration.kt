/*
 * Pins the shared BrandsFastScroller over the top of a RecyclerView by measuring, laying out and
 * drawing it after the list's items. It does this on every draw pass. At construction it also adds
 * a ScrollerTouchListener to the list, so touches in the header's area reach the header. The
 * header is drawn once the top item's position reaches a threshold, or when the top holder is a
 * LetterScrollerViewHolder.
 */
package brands.ui

import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.AppConfig

class FastScrollerDecoration(
    parent: RecyclerView,
    header: BrandsFastScroller,
    private val vennConfig: AppConfig
) : RecyclerView.ItemDecoration() {

    val headerView: View

    init{
        headerView = header;
        parent.addOnItemTouchListener(ScrollerTouchListener(this, parent));
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        // Uses the child under the padded top-left corner. When there is none, it falls back to
        // the layout manager's first visible position, which requires a LinearLayoutManager.
        val topChild: View? = parent.findChildViewUnder(
            parent.paddingLeft.toFloat(),
            parent.paddingTop.toFloat()
        )

        val topChildPosition = if (topChild != null) {
            parent.getChildAdapterPosition(topChild)
        } else {
            (parent.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        }

        // Example: with brameLor set, positions 0 and 1 show no header unless the top holder is a
        // LetterScrollerViewHolder; without it, only position 0 hides it. No position (-1) finds
        // no holder, so it also returns.
        val minAdapterPosition =
            if (vennConfig.theme2.brandsTheme?.brameLor != null) 2 else 1

        val currentViewHolder = parent.findViewHolderForAdapterPosition(topChildPosition)

        if (topChildPosition < minAdapterPosition &&
            currentViewHolder !is LetterScrollerViewHolder
        ) {
            return
        }

        val parentWidth: Int = parent.width
        val parentHeight: Int = parent.height

        val widthSpec = View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(parentHeight, View.MeasureSpec.UNSPECIFIED)

        // The width is exact, minus the horizontal padding, for a MATCH_PARENT header. The height
        // spec is unconstrained, so a WRAP_CONTENT header takes its natural height.
        headerView.measure(
            ViewGroup.getChildMeasureSpec(
                widthSpec,
                parent.paddingLeft + parent.paddingRight,
                headerView.layoutParams.width
            ),
            ViewGroup.getChildMeasureSpec(
                heightSpec,
                parent.paddingTop + parent.paddingBottom,
                headerView.layoutParams.height
            )
        )

        // Laid out at the origin; only the drawing is shifted down by the top padding below.
        headerView.layout(0, 0, headerView.measuredWidth, headerView.measuredHeight)

        val headerTop: Int = parent.paddingTop

        c.save()
        c.translate(0F, headerTop.toFloat())
        headerView.draw(c)
        c.restore()
    }
}
