/*
 * Builds a brand row entirely in code, with no layout file. The item view is a LinearLayout, so by
 * default its children line up horizontally: a weighted title beside an icon button sized to its
 * content. The init block makes the row span the parent's width and aligns its content to the
 * start edge, centred vertically.
 */
package brands.ui

import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import brands.BrandState
import app.ui.util.toPx

internal class BrandViewHolder(
    parent: ViewGroup,
    private val onIconClicked: (BrandState) -> Unit,
    private val onClick: (BrandState) -> Unit
) : BaseViewHolder<BrandsListItem.BrandItem>(LinearLayout(parent.context)) {

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    /**
     * The weight of 1f lets the title take whatever width the icon button leaves.
     */
    val titleView = TextView(itemView.context).apply {
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT,
            1f
        )
    }

    val iconButton = ImageButton(itemView.context).apply {
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

        // With DEFAULT_VALUE at 0, the shape gets a zero fill colour, a zero corner radius and a
        // zero-width stroke.
        background = GradientDrawable().apply {
            setColor(DEFAULT_VALUE)
            cornerRadius = DEFAULT_VALUE.toPx().toFloat()
            setStroke(DEFAULT_VALUE.toPx(), DEFAULT_VALUE)
        }
    }

    /**
     * The cast to LinearLayout holds because the constructor always passes a LinearLayout as the
     * item view.
     */
    init {
        itemView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        (itemView as LinearLayout).gravity = Gravity.START or Gravity.CENTER_VERTICAL
    }

}
