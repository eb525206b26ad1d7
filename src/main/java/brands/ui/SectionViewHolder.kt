/*
 * Holds a section row as a bare TextView that spans the full width and is as tall as its text.
 */
package brands.ui

import android.view.ViewGroup
import android.widget.TextView

class SectionViewHolder(
    parent: ViewGroup
) : BaseViewHolder<BrandsListItem.SectionItem>(TextView(parent.context)) {
    init {
        itemView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
}
